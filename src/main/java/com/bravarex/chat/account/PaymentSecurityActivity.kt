/*
 * Offers two payment-security entries. setEvent makes the title bar's left button finish the
 * screen and registers the activity as the listener for both rows. onClick then picks the target
 * by view id.
 */
package com.bravarex.chat.account

import android.view.View
import androidx.camera.core.impl.utils.futures.b_2
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityPaymentSecurityBinding
import router.RouterProvider

@Route(path = "/main/payment_security")
class PaymentSecurityActivity : BizActivity(), View.OnClickListener {

    private val binding by init {
        ActivityPaymentSecurityBinding.inflate(layoutInflater)
    }

    override val darkStatusColor: Boolean = true

    override fun getRoot(): View = binding.root

    override fun initView() {
    }

    override fun initData() {
    }

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener { finish() }
        binding.llExportMnem.setOnClickListener(this)
        binding.llChangePassword.setOnClickListener(this)
    }

    /**
     * A null view or an unmatched id falls through the when and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_export_mnem -> b_2.a(
                "/main/security_set"
            )
            // Builds the encrypt-password route with "setMode" set to false as a boolean extra,
            // then navigates.
            R.id.ll_change_password -> RouterProvider.getInstance().build(
                "/main/encrypt_password"
            ).withBoolean("setMode", false).navigation()
        }
    }
}
