/*
 * Hosts the encrypt-password screen and picks its content fragment from the routed setMode flag.
 * Set mode shows the set-password fragment and passes it bindPhone; otherwise the update fragment
 * is shown. Both fields have to be injected from the intent before this choice is made.
 */
package com.bravarex.chat.security

import android.view.View
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityEncryptPasswordBinding
import router.RouterProvider

@Route(path = "/main/encrypt_password")
class EncryptPasswordActivity: BizActivity() {

    @Autowired
    @JvmField
    var setMode: Boolean = false
    private val binding by init { ActivityEncryptPasswordBinding.inflate(layoutInflater) }

    @JvmField
    @Autowired
    var bindPhone: String? = null

    override fun getRoot(): View {
        return binding.root
    }

    override fun initView() {
        // Must run first, because the check below reads setMode and bindPhone.
        RouterProvider.getInstance().inject(this)
        // If the container already holds a fragment, for example one the system restored after
        // recreation, nothing is added, so no second copy appears.
        if (supportFragmentManager.findFragmentById(R.id.fl_container) != null) return
        if (setMode) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, SetEncryptPasswordFragment().apply {
                    // bindPhone is passed on as it stands, null included.
                    arguments = bundleOf("bindPhone" to this@EncryptPasswordActivity.bindPhone)
                })
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, UpdateEncryptPasswordFragment())
                .commit()
        }
    }

    override fun initData() {
    }

    override fun setEvent() {
    }
}
