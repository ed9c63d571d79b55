/*
 * Collects a wallet name and a password typed twice, checks them, and opens the mnemonic creation
 * screen with both values. Copy and paste are disabled on the two password fields. The checks run
 * in a fixed order: empty name, an empty password field, PasswordUtils validity, then mismatch.
 * The first failure shows a toast and stops.
 */
package com.bravarex.chat.login.words

import android.view.View
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityCreateWalletBinding
import ext.disableCopyPaste
import util.PasswordUtils
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/main/create_wallet")
class CreateWalletActivity : BizActivity() {

    private val binding by init { ActivityCreateWalletBinding.inflate(layoutInflater) }

    override fun getRoot(): View {
        return binding.root
    }

    override fun initData() {
        binding.etPassword.disableCopyPaste()
        binding.etPasswordAgain.disableCopyPaste()
    }

    override fun initView() {
        binding.titleBar.setOnLeftClickListener { onBackPressedSupport() }
    }

    override fun setEvent() {
        binding.btnOk.setOnClickListener { onNextClick() }
    }

    private fun onNextClick() {
        val walletName = binding.etWalletName.text.toString()
        val pass1 = binding.etPassword.text.toString()
        val pass2 = binding.etPasswordAgain.text.toString()

        if (walletName.isEmpty()) {
            Toast.makeText(this, getString(R.string.str_wa_name), Toast.LENGTH_SHORT).show()
            return
        }

        if (pass1.isEmpty() || pass2.isEmpty()) {
            Toast.makeText(this, getString(R.string.my_wallet_password_tips), Toast.LENGTH_SHORT).show()
            return
        }

        // Both entries are checked, so a valid first password does not hide an invalid second one.
        if (!PasswordUtils.isValid(pass1) || !PasswordUtils.isValid(pass2)) {
            Toast.makeText(this, getString(R.string.chat_tips_update_encrypt_pwd5), Toast.LENGTH_SHORT).show()
            return
        }

        if (pass1 != pass2) {
            Toast.makeText(this, getString(R.string.chat_tips_update_encrypt_pwd6), Toast.LENGTH_SHORT).show()
            return
        }

        gotoMnemActivity(walletName, pass1)
    }

    private fun gotoMnemActivity(walletName: String, password: String) {
        ARouter.getInstance()
            .build("/main/create_mnem")
            .withString("walletname", walletName)
            .withString("password", password)
            .navigation()
    }

    companion object {
        /**
         * The view argument is ignored; every call runs the same validation and navigation.
         */
        @JvmStatic
        fun onViewClicked(activity: CreateWalletActivity, view: View?) = activity.onNextClick()
    }
}
