/*
 * Fetches a transaction receipt over RPC for one hash and reports it to the page under the request
 * id. It sends the receipt JSON, the text null, or an error message. The RPC call runs directly
 * inside invoke, and nothing in this class moves it onto another thread.
 */
package com.bravarex.chat.search

import android.util.Log
import org.json.JSONObject

class TxReceiptFetcher(
    private val handler: DappBridgeHandler,
    private val txHash: String,
    private val activity: DappActivity,
    private val id: String
) : () -> Unit {
    override fun invoke() {
        try {
            // The hash is placed unescaped into a one-element JSON array, so 0xab becomes
            // ["0xab"].
            val hashParams = "[\"$txHash\"]"
            val receipt = DappBridgeHandler.callRpc(handler, "eth_getTransactionReceipt", hashParams)

            if (receipt == null) {
                activity.sendToJsError(id, "RPC Node Error")
                return
            }

            val result = receipt.opt("result")

            // A missing result key makes opt return null, and a JSON null arrives as
            // JSONObject.NULL, so both cases end here.
            if (result == null || result == JSONObject.NULL) {
                // 交易不存在 -> 返回 "null"
                activity.sendToJs(id, "null")
            } else {
                // 交易存在 (无论成功还是失败) -> 返回 result 详情
                activity.sendToJs(id, result.toString())
            }

        } catch (e: Exception) {
            Log.e("DappTx", "查询收据失败: ${e.message}")
            // A null exception message falls back to a fixed text.
            activity.sendToJsError(id, e.message ?: "Unknown Error")
        }
    }
}
