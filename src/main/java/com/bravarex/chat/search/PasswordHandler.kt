/*
 * Signs a message with the wallet key once a password is supplied, and returns the hex result to
 * the page. It is a callback that takes the password. Signing runs in a coroutine tied to the
 * activity's lifecycle, and any failure goes back to the page as an error.
 */
package com.bravarex.chat.search

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

class PasswordHandler(
    private val activity: DappActivity,
    private val params: JSONArray,
    private val id: String
) : (String) -> Unit {
    override fun invoke(password: String) {
        // 在 IO 线程中用输入的密码完成签名并回传给网页
        activity.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val signature = trySignWithPrivateKey(params, password)
                activity.sendToJs(id, toJSONHex(signature))
            } catch (e: Exception) {
                // Catching any Exception from signing, encoding or sending means the page's call
                // with this id is always answered.
                activity.sendToJsError(id, getTrustErrorMessage(e))
            }
        }
    }

    private fun trySignWithPrivateKey(params: JSONArray, password: String): String {
        // If params is empty, opt returns null instead of throwing, so the signer receives a null
        // message.
        val msg = params.opt(0)
        val signature = WalletModule.signMessage(activity, msg, password)
        return encode(signature)
    }
}
