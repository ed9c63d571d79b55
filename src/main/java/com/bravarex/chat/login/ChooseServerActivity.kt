package com.bravarex.chat.login

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.net.connection.ObserverDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityChooseServerBinding
import com.bravarex.chat.vm.ChooseServerViewModel
import com.seltavex.architecture.ext.toast
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Server choice before login: one tab lists the chat servers, the other the contract nodes. Both
 * lists share this screen's ChooseServerViewModel, so a pick in either tab lands in the same
 * place; a failed fetch reports its message through statusMessage.
 */
@Route(path = "/main/choose_server")
class ChooseServerActivity : BizActivity() {

    val viewModel: ChooseServerViewModel by viewModel()

    private val binding by init { ActivityChooseServerBinding.inflate(layoutInflater) }

    override fun getRoot(): View = binding.root

    override fun initView() {
        val fragments = arrayListOf<Fragment>(
            ServerListFragment().apply { arguments = bundleOf("type" to 1, "selectable" to true, "showTips" to true) },
            ServerListFragment().apply { arguments = bundleOf("type" to 2, "selectable" to true, "showTips" to true) }
        )
        val titles = arrayOf(getString(R.string.chat_login_chat_server), getString(R.string.chat_login_contract_server))
        binding.tabLayout.setViewPager(binding.vpServer, titles, this, fragments)
    }

    override fun initData() {
        viewModel.loading.observe(this) { setupLoading(it) }
        viewModel.statusMessage.observe(this, ObserverDispatcher(this))
        ChooseServerViewModel.refresh(viewModel)
    }

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener { finish() }
        // a new server of the shown tab's list (1 chat, 2 contract), as a row's icon opens an existing one
        binding.titleBar.setOnRightClickListener {
            ARouter.getInstance().build("/main/add_server").withInt("type", binding.vpServer.currentItem + 1).navigation(this, 100)
        }
    }

    /** A server added, edited or deleted (request 100, from the title bar or a row's icon) is listed anew. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == RESULT_OK) ChooseServerViewModel.refresh(viewModel)
    }

    companion object {
        /** The server fetch ended with this message; an empty one says nothing. */
        @JvmStatic
        fun onServerChosen(activity: ChooseServerActivity, message: String?) {
            if (!message.isNullOrEmpty()) activity.toast(message)
        }
    }
}
