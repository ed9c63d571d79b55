/*
 * Broadcasts a signed transaction hex by trying a JSON-RPC eth_sendRawTransaction first and, if
 * that gives no hash, posting the hex as a form body to each explorer proxy URL in order until one
 * answers with a result. The first non-blank hash found is returned; null means every source
 * failed.
 */
package app.wallet.explorer

import android.util.Log
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

internal class SendRawTransactionFetch(private val signedHex: String) {
    suspend fun invoke(): String? {
        Log.i("EvmExplorer", "[广播] 优先来源=GetBlock eth_sendRawTransaction")
        val txHash = EvmExplorer.callRpcString("eth_sendRawTransaction", JSONArray().put(signedHex))
        // A null or blank RPC answer counts as failure and falls through to the explorer loop
        // instead of returning.
        if (!txHash.isNullOrBlank()) {
            Log.i("EvmExplorer", "[广播] GetBlock 成功 txId=$txHash")
            return txHash
        }

        Log.w("EvmExplorer", "[广播] RPC 失败，兜底浏览器 API proxy")
        for (etherscanUrl in EvmExplorer.etherscanUrls) {
            val requestUrl = StringBuilder(etherscanUrl).apply {
                append("?chainid=").append("56")
                append("&module=proxy&action=eth_sendRawTransaction")
                append("&apikey=").append("YOUR_ETHERSCAN_API_KEY")
            }.toString()

            val body = "hex=$signedHex"
            // 日志中不输出 apikey
            val maskedUrl = requestUrl.replace("YOUR_ETHERSCAN_API_KEY", "***")
            // A non-2xx code, a missing body or any thrown exception yields null, and the elvis
            // continue moves on to the next URL instead of ending the broadcast.
            val text = try {
                if (requestUrl.startsWith("https://api.etherscan.io")) {
                    EvmExplorer.rateLimiter.throttle()
                }
                val request = Request.Builder()
                    .url(requestUrl)
                    .post(body.toRequestBody(EvmExplorer.formMediaType.value))
                    .build()
                val start = System.currentTimeMillis()
                EvmExplorer.httpClient.value.newCall(request).execute().use { response ->
                    val cost = System.currentTimeMillis() - start
                    val responseText = response.body?.string()
                    Log.i("EvmExplorer", "[HTTP] POST $maskedUrl -> code=${response.code} cost=${cost}ms len=${responseText?.length ?: 0}")
                    if (response.isSuccessful) responseText else null
                }
            } catch (e: Exception) {
                Log.w("EvmExplorer", "[HTTP] 请求失败: $maskedUrl, ${e.message}")
                null
            } ?: continue

            val json = runCatching { JSONObject(text) }.getOrNull() ?: continue
            // An error field or a missing or null result means this source rejected the
            // transaction, so the next URL is tried; text that fails to parse as JSON was already
            // skipped the same way.
            if (json.has("error") || json.isNull("result")) continue
            val txId = json.optString("result")
            if (txId.isNotBlank()) return txId
        }

        return null
    }
}
