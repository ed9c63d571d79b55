/*
 * Wallet management screen with a switch row and an exit row. Switching calls b_2.a with the
 * account-manager route. Exiting opens a two-button confirmation dialog: cancel has no listener,
 * and confirm calls onDialogClick. That handler closes the dialog, releases the login controller,
 * deletes the PWallet rows its query matches, then finishes this activity and opens the
 * login-choice route.
 */
package com.bravarex.chat.account

import android.view.View
import androidx.camera.core.impl.utils.futures.b_2
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityWalletManageBinding
import com.bravarex.wallet.sdk.db.entity.PWallet
import app.widget.dialog.DialogHandle
import app.widget.dialog.EasyDialog
import org.koin.android.ext.android.inject
import org.litepal.LitePal
import router.RouterProvider
import chat.session.LoginController

@Route(path = "/main/wallet_manage")
class WalletManageActivity : BizActivity(), View.OnClickListener {

    /**
     * Koin resolves this lazily on first access, which happens in onDialogClick.
     */
    private val loginDelegate by inject<LoginController>()

    private val binding by init { ActivityWalletManageBinding.inflate(layoutInflater) }

    override val darkStatusColor: Boolean = true

    override fun getRoot(): View = binding.root

    override fun initView() {
    }

    override fun initData() {
    }

    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener { finish() }
        binding.llSwitchWallet.setOnClickListener(this)
        binding.llExitWallet.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_switch_wallet -> b_2.a(
                "/main/account_manager"
            )
            R.id.ll_exit_wallet -> {
                EasyDialog.Builder().apply {
                    params.title = getString(R.string.logout_tip)
                    params.leftText = getString(R.string.biz_cancel)
                    params.rightText = getString(R.string.biz_confirm)
                    params.content = getString(R.string.biz_logout_message)
                    params.leftListener = null
                    // Inside apply, `this` is the Builder, so the activity is captured explicitly
                    // for the static handler.
                    params.rightListener = DialogHandle.ButtonClickListener { dialog -> onDialogClick(this@WalletManageActivity, dialog) }
                }
                    .create(this)
                    .show()
            }
        }
    }

    companion object {
        /** The exit-wallet dialog's confirm button. */
        @JvmStatic
        fun onDialogClick(activity: WalletManageActivity, dialog: DialogHandle) {
            (dialog as EasyDialog).dismiss()
            // The companion can reach this private property because it is declared inside the
            // class.
            activity.loginDelegate.release()
            // Remove wallets that have no mnemonic stored
            LitePal.deleteAll(PWallet::class.java, "mnem is null or mnem == ?", "")
            // Finishing first keeps this screen off the back stack behind the login-choice screen.
            activity.finish()
            RouterProvider.getInstance().build("/main/choose_login").navigation()
        }
    }
}
