package com.bravarex.chat.login

import android.view.View
import app.click.ClickDispatcher
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityChooseLoginBinding
import com.bravarex.wallet.sdk.db.entity.PWallet
import com.seltavex.architecture.ext.toast
import org.litepal.LitePal

/**
 * First screen without an account: create a wallet, import one by its mnemonic, log in with a
 * phone or email backup (once the user agreement is accepted), switch to a wallet kept on this
 * device, or import an account kept on it. [expired] is set when a session ran out, and is told
 * to the user once.
 */
@Route(path = "/main/choose_login")
class ChooseLoginActivity : BizActivity() {

    private val binding by init { ActivityChooseLoginBinding.inflate(layoutInflater) }

    @Autowired
    @JvmField
    var expired = false

    override fun getRoot(): View = binding.root

    override fun initView() {
        expired = intent.getBooleanExtra("expired", expired)
        if (expired) toast(R.string.login_tips_expired)
    }

    override fun initData() {
        // Switching only makes sense when another wallet is kept on this device.
        binding.tvSwitchWallet.visibility =
            if (LitePal.findAll(PWallet::class.java, false).isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun setEvent() {
        listOf(
            binding.tvCreate, binding.tvImport, binding.btnLogin, binding.tvSwitchWallet, binding.chooseServer,
            binding.llLanguage, binding.llLoginold, binding.tvProtocol
        ).forEach { it.setOnClickListener(ClickDispatcher(this)) }
    }

    private fun navigate(path: String) {
        ARouter.getInstance().build(path).navigation(this)
    }

    companion object {
        /** The screen's click entry, by view id. */
        @JvmStatic
        fun onChooseLoginClick(activity: ChooseLoginActivity, view: View?) {
            val id = view?.id
            // creating, importing and the backup login go on only once the agreement is accepted
            if ((id == R.id.tv_create || id == R.id.tv_import || id == R.id.btn_login) && !activity.binding.cbAgree.isChecked) {
                activity.toast(R.string.login_tips_agree)
                return
            }
            when (id) {
                R.id.tv_create -> activity.navigate("/main/create_wallet")
                R.id.tv_import -> activity.navigate("/main/import_account")
                // by phone first; the login screen switches to email
                R.id.btn_login -> ARouter.getInstance().build("/main/login").withInt("loginType", 1).navigation(activity)
                R.id.tv_switch_wallet -> activity.navigate("/main/account_manager")
                R.id.choose_server -> activity.navigate("/main/choose_server")
                R.id.ll_language -> activity.navigate("/main/Language")
                R.id.ll_loginold -> activity.navigate("/main/import_local_account")
                R.id.tv_protocol -> activity.navigate("/main/agreement")
            }
        }
    }
}
