/*
 * Signs a message request with the user's password through the activity, and on any exception
 * reports failure to the page by running the failure callback script in the WebView.
 */
package com.bravarex.chat.search

import app.listeners.LogValueCallback
import com.bravarex.wallet.sdk.db.entity.PWallet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowMsgPasswordCoroutine(
    private val wallet: PWallet,
    private val activity: DappActivity,
    private val password: String,
    private val callbackId: Int,
    private val data: String,
) {

    /**
     * A failure is logged and fails the page's callback with its message.
     */
    suspend operator fun invoke() {
        try {
            activity.sendMsgTrans(password, callbackId, data)
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                // Double quotes in the message become single quotes so they cannot end the string
                // inside the formatted script; a null message becomes empty.
                activity.binding.webView.evaluateJavascript(String.format(activity.JS_CALLBACK_ON_FAILURE, callbackId,
                    e.message.orEmpty().replace("\"", "'")), LogValueCallback.instance)
            }
        }
    }
}
