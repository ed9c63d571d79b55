/*
 * Calls the activity's disMessage, then passes the signature hex to the page through the
 * success-callback template under the given callback id.
 */
package com.bravarex.chat.search

import app.listeners.LogValueCallback

internal class SignMessageCoroutine(
    private val activity: DappActivity,
    private val callbackId: Int,
    private val signHex: String
) {
    fun run() {
        activity.disMessage()
        val callback = String.format(activity.JS_CALLBACK_ON, callbackId, signHex)
        activity.binding.webView.evaluateJavascript(callback, LogValueCallback.instance)
    }

}
