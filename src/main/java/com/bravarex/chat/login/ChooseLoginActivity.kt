package com.bravarex.chat.login

import android.view.View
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
 * phone or email backup, or switch to a wallet kept on this device. [expired] is set when a
 * session ran out, and is told to the user once.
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
        binding.tvCreate.setOnClickListener { navigate("/main/create_wallet") }
        binding.tvImport.setOnClickListener { navigate("/main/import_account") }
        binding.btnLogin.setOnClickListener { navigate("/main/login") }
        binding.tvSwitchWallet.setOnClickListener { navigate("/main/account_manager") }
        binding.chooseServer.setOnClickListener { navigate("/main/choose_server") }
        binding.llLanguage.setOnClickListener { navigate("/main/Language") }
    }

    private fun navigate(path: String) {
        ARouter.getInstance().build(path).navigation(this)
    }

    companion object {
        /** The knot's click entry: the same routes as the listeners in setEvent, by view id. */
        @JvmStatic
        fun onChooseLoginClick(activity: ChooseLoginActivity, view: View?) {
            when (view?.id) {
                R.id.tv_create -> activity.navigate("/main/create_wallet")
                R.id.tv_import -> activity.navigate("/main/import_account")
                R.id.btn_login -> activity.navigate("/main/login")
                R.id.tv_switch_wallet -> activity.navigate("/main/account_manager")
                R.id.choose_server -> activity.navigate("/main/choose_server")
                R.id.ll_language -> activity.navigate("/main/Language")
            }
        }
    }
}
