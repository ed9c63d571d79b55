/*
 * Formats the call id and the read value into the activity's success-callback template and
 * evaluates it in the web view. EthCallCoroutine runs this on the main thread.
 */
package com.bravarex.chat.search

import app.listeners.DappResultCallback
import dapp.EthCallRequest
import kotlin.jvm.internal.Ref

internal class EthCallResultCoroutine(
    private val activity: DappActivity,
    private val call: EthCallRequest,
    private val value: Ref.ObjectRef<String?>
) {
    fun run() {
        val callString = String.format(activity.JS_CALLBACK_ON, call.id, value.element)
        activity.binding.webView.evaluateJavascript(callString, DappResultCallback.instanceAlt)
    }

}
