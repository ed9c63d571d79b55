package com.bravarex.chat.security

import android.view.View
import androidx.core.os.bundleOf
import app.security.callbacks.SecuritySettingObserver
import chat.session.UserInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.biz.ui.PasswordVerifyFragment
import com.bravarex.chat.databinding.ActivitySecuritySettingBinding
import com.bravarex.chat.vm.SecuritySettingViewModel
import com.seltavex.architecture.mvvm.Loading
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.RouteServiceFactory

/**
 * Security settings: the encrypt password (set or change), the seed phrase (shown after the
 * password is checked) and the phone and email bound to the account backup.
 */
@Route(path = "/main/security_set")
class SecuritySettingActivity : BizActivity() {

    val viewModel: SecuritySettingViewModel by viewModel()

    val binding by init { ActivitySecuritySettingBinding.inflate(layoutInflater) }

    override fun getRoot(): View = binding.root

    override fun initView() {
        viewModel.loading.observe(this, SecuritySettingObserver(this, 0))
        viewModel.current.observe(this, SecuritySettingObserver(this, 1))
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // A password set or changed on the screen opened from here shows on return.
        onSecurityChanged(this, Unit)
    }

    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener { finish() }
        binding.llEncryptedPassword.setOnClickListener {
            ARouter.getInstance().build("/main/encrypt_password")
                .withBoolean("setMode", !viewModel.hasPassword())
                .navigation()
        }
        binding.llMnem.setOnClickListener {
            // Type 1: the password dialog shows the seed phrase once the password is right.
            RouteServiceFactory.find<PasswordVerifyFragment>("/main/verify_encrypt_password", bundleOf("type" to 1))
                ?.show(supportFragmentManager, "VERIFY_ENC_PWD")
        }
        binding.llPhone.setOnClickListener {
            ARouter.getInstance().build("/main/bind_account").withInt("type", BindAccountActivity.TYPE_PHONE).navigation()
        }
        binding.llEmail.setOnClickListener {
            ARouter.getInstance().build("/main/bind_account").withInt("type", BindAccountActivity.TYPE_EMAIL).navigation()
        }
    }

    companion object {
        @JvmStatic
        fun onLoadingChanged(activity: SecuritySettingActivity, loading: Loading) {
            activity.setupLoading(loading)
        }

        @JvmStatic
        fun onUserInfoChanged(activity: SecuritySettingActivity, user: UserInfo?) {
            val notBound = activity.getString(R.string.chat_security_not_bound)
            activity.binding.tvPhoneTips.text = user?.phone?.takeIf { it.isNotEmpty() } ?: notBound
            activity.binding.tvEmailTips.text = user?.email?.takeIf { it.isNotEmpty() } ?: notBound
        }

        /** Shows whether the current wallet has an encrypt password. */
        @JvmStatic
        fun onSecurityChanged(activity: SecuritySettingActivity, unit: Unit?) {
            activity.binding.tvEncryptedPasswordTips.setText(
                if (activity.viewModel.hasPassword()) R.string.chat_security_set else R.string.chat_security_not_set
            )
        }
    }
}
