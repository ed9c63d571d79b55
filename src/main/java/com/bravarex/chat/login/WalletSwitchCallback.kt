/*
 * Runs the wallet switch after the password prompt succeeds. It decrypts the chosen wallet's
 * mnemonic, derives a key pair from it and registers the account with those keys. It then caches
 * the wallet id, attempts a payment confirmation, starts the message service and restarts the main
 * screen. The work runs in the activity's lifecycle coroutine, and only key derivation moves to
 * the IO dispatcher. Loading is turned on at the start and dismissed in finally. Cancel and
 * dismiss do nothing.
 */
package com.bravarex.chat.login

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import callback.CancelCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.core.service.MessageService
import com.bravarex.wallet.sdk.db.entity.PWallet
import com.bravarex.wallet.sdk.utils.GoWallet
import com.seltavex.architecture.ext.bytes2Hex
import com.seltavex.architecture.ext.hex2Bytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.chat.codec.WalletCache
import app.wallet.prefs.WalletIdCache
import walletapi.Walletapi

class WalletSwitchCallback(
        private val activity: AccountManagerActivity,
        private val wallet: PWallet
) : CancelCallback {

    override fun onDismiss() {}

    override fun onCancel() {
    }

    override fun onSuccess(password: String) {
        if (activity.isFinishing) {
            return
        }
        activity.lifecycleScope.launch {
            // Checked again inside the coroutine because the activity may finish or drop below
            // STARTED before the launched block runs.
            if (activity.isFinishing || !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                return@launch
            }
            activity.loading(true)
            try {
                activity.loginDelegate.refreshSession()
                // The password is encoded first and then used to decrypt the stored mnemonic. The
                // first key pair, at index 0, is derived from the mnemonic and returned together
                // with it as a Triple.
                val keys = kotlinx.coroutines.withContext(Dispatchers.IO) {
                    val bs = GoWallet.encPasswd(password)
                    val mnem = wallet.mnem
                    val mnemonic = GoWallet.decMenm(bs!!, mnem)
                    val hdWallet = try {
                        Walletapi.newWalletFromMnemonic_v2("BTY", mnemonic)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A failed wallet creation yields null, so the !! below throws and the
                        // outer catch shows the error toast.
                        null
                    }
                    val pubBytes = hdWallet!!.newKeyPub(0)
                    val pubHex = pubBytes.bytes2Hex()
                    val privBytes = hdWallet.newKeyPriv(0)
                    val privHex = privBytes.bytes2Hex()
                    Triple(pubHex, privHex, mnemonic)

                }
                val (publicKey, privateKey, mnemonic) = keys

                // The wallet id is cached only after registration returns without throwing.
                activity.loginDelegate.registerByAccount(wallet.name, publicKey, privateKey, mnemonic, password)
                val id = wallet.id
                WalletCache.put("id_key", id)
                WalletIdCache.cachedWalletId = id

                val pubKey = publicKey.hex2Bytes()
                val address = Walletapi.pubToAddress_v2("BTY", pubKey)
                // A failure here is only logged, so the switch still goes on to the main screen.
                try {
                    activity.walletService?.confirmPayment(address, mnemonic, address, password)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                activity.startService(Intent(activity, MessageService::class.java))
                // The clear-task and new-task flags drop the existing back stack before the main
                // screen opens, and this activity then finishes.
                ARouter.getInstance().build("/app/main")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation()
                activity.finish()
            } catch (e: Exception) {
                // Exceptions with no message fall back to the generic switch-failure string.
                val msg = e.message ?: activity.getString(R.string.chat_switch_wallet_fail)
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            } finally {
                // Runs on every exit from the try block, so the loading state turned on above is
                // closed after both success and failure.
                activity.dismiss()
            }
        }
    }
}
