/*
 * Sends a prepared transaction with the user's password through the activity.
 */
package com.bravarex.chat.search

import app.listeners.LogValueCallback
import dapp.CreatedTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowPasswordSendCoroutine(
    private val activity: DappActivity,
    private val password: String,
    private val createTran: CreatedTransaction,
) {

    /**
     * A send failure is logged and fails the page's callback with its message.
     */
    suspend operator fun invoke() {
        try {
            activity.sendTrans(password, createTran)
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                // The WebView is used on the main dispatcher; double quotes become single quotes
                // so the message stays inside the script's string, and the transaction's callback
                // id picks which page callback fails.
                activity.binding.webView.evaluateJavascript(String.format(activity.JS_CALLBACK_ON_FAILURE, createTran.callbackId,
                    e.message.orEmpty().replace("\"", "'")), LogValueCallback.instance)
            }
        }
    }
}
