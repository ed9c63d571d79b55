/*
 * Contact picker for transfers, built on ContactSelectFragment with its own view model whose
 * source type is 5. The symbol, chain and platform route arguments are injected after the parent's
 * view setup, and item clicks go to TransferSelectCallback.
 */
package com.bravarex.chat.ui

import android.os.Bundle
import android.view.View
import app.ui.callbacks.TransferSelectCallback
import chat.session.LoginController
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.bravarex.chat.vm.ContactSelectViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import router.RouterProvider

/**
 * 转账选择联系人页面
 */
class TransferSelectFragment : ContactSelectFragment() {
    companion object {
        const val DEFAULT_MODE = 0
    }

    @JvmField
    @Autowired
    var symbol: String? = null

    @JvmField
    @Autowired
    var chain: String? = null

    @JvmField
    @Autowired
    var platform: String? = null

    class TransferViewModel(delegate: LoginController) : ContactSelectViewModel(delegate) {
        override val sourceType: Int
            get() = 5
    }

    override val viewModel: ContactSelectViewModel
        get() {
            val activity = requireActivity()
            // Taken from the activity's scope, so fragments of that activity share the same
            // TransferViewModel instance.
            return activity.getViewModel<TransferViewModel>()
        }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Injection runs after super.initView, so the three fields are still null during the
        // parent's setup.
        RouterProvider.getInstance().inject(this)
    }

    override fun setEvent() {
        // super.setEvent is not called, so this click listener is the only setup done here.
        mAdapter.setOnItemClickListener(TransferSelectCallback(this))
    }
}
