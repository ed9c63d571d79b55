/*
 * Runs an eth_call for a page request against the activity's node and reports the outcome to the
 * web view, switching to the main dispatcher for each web view step. A node error sends the
 * failure callback and stops there. Otherwise the result step runs, including after a caught
 * exception.
 */
package com.bravarex.chat.search

import app.listeners.DappResultCallback
import dapp.EthCallRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.web3j.protocol.core.JsonRpc2_0Web3j
import org.web3j.protocol.core.methods.request.Transaction
import org.web3j.protocol.core.methods.response.EthCall
import org.web3j.protocol.http.HttpService
import kotlin.jvm.internal.Ref

class EthCallCoroutine(private val activity: DappActivity, private val call: EthCallRequest) {
    suspend fun run() {
        val web3j: JsonRpc2_0Web3j =
            JsonRpc2_0Web3j(HttpService(activity.nodeUrl))
        // set transaction
        val transaction: Transaction = Transaction.createFunctionCallTransaction(
            activity.address.toString(),
            null, null,
            call.gasLimit, call.to.toString(), call.value, call.data
        )
        val value: Ref.ObjectRef<String?> = Ref.ObjectRef()
        // Stays empty if the call throws, so the page then receives an empty result after the
        // error step.
        value.element = ""
        try {
            // send() blocks on the HTTP request, so run must be called from a coroutine that is
            // off the main thread.
            val ethCall: EthCall? = web3j.ethCall(
                transaction,
                call.blockNumber
            )?.send()
            if (ethCall != null && ethCall.hasError()) {
                // A node error fails the page's call instead of passing it a result.
                withContext(Dispatchers.Main) {
                    activity.binding.webView.evaluateJavascript(String.format(activity.JS_CALLBACK_ON_FAILURE, call.id,
                        ethCall.error.message.orEmpty().replace("\"", "'")), DappResultCallback.instanceAlt)
                }
                return
            }
            value.element = ethCall?.value
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                EthCallErrorCoroutine(activity, e).run()
            }
        }
        withContext(Dispatchers.Main) {
            EthCallResultCoroutine(activity, call, value).run()
        }

    }

}
