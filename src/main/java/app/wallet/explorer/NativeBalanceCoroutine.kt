/*
 * Returns an address's BNB balance as a decimal string, such as "1.5". It tries eth_getBalance
 * over the RPC nodes first and the Etherscan account/balance action second. Both paths convert wei
 * with 18 decimals, and null means both failed.
 */
package app.wallet.explorer

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * 查询原生 BNB 余额。
 */
suspend fun EvmExplorer.getNativeBalance(address: String):String? = withContext(Dispatchers.IO) {
            // RPC 优先（eth_getBalance）
            Log.i("EvmExplorer", "[余额-原生币] 优先来源=GetBlock eth_getBalance 地址=$address")
            val hex = callRpcString("eth_getBalance", JSONArray().put(address).put("latest"))
            // Any non-null RPC result ends here, so the fallback runs only when every node failed.
            if (hex != null) {
                val valueStr = hexToBigInteger(hex).toString()
                return@withContext formatUnits(valueStr, 18)
            }
            // RPC 失败时兜底浏览器 API
            Log.w("EvmExplorer", "[余额-原生币] RPC 失败，兜底浏览器 API action=balance")
            val fallbackBody = queryEtherscan(EvmExplorer, "account", "balance") { it.append("&address=$address&tag=latest") }
            val fallbackJson = fallbackBody?.let { runCatching { JSONObject(it) }.getOrNull() }
            // Requires status "1", because otherwise result may hold an error message rather than
            // a wei amount.
            val valueStr = fallbackJson?.takeIf { it.optString("status") == "1" }?.optString("result")
            if (valueStr.isNullOrBlank()) null else formatUnits(valueStr, 18)
}
