/*
 * Fetches an address's transaction count at the latest block. It tries the JSON-RPC call first and
 * uses the explorer proxy only when that returns null; both paths parse hex through
 * EvmExplorer.hexToBigInteger.
 */
package app.wallet.explorer

import android.util.Log
import java.math.BigInteger
import org.json.JSONArray
import org.json.JSONObject

/**
 * EVM 地址当前 nonce（`latest` 区块下的交易数）。
 *
 * 首选走 GetBlock JSON-RPC `eth_getTransactionCount(address,"latest")`，失败才兜底浏览器 API proxy。
 *
 * 用法：`EvmNonceFetch(address).fetch()`。返回 [BigInteger]，失败返回 null。
 */
class EvmNonceFetch(private val address: String) {
    suspend fun fetch(): BigInteger? {
        Log.i("EvmExplorer", "[nonce] 优先来源=GetBlock eth_getTransactionCount 地址=$address")
        EvmExplorer.callRpcString(
            "eth_getTransactionCount",
            JSONArray().put(address).put("latest")
        )?.let {
            EvmExplorer.hexToBigInteger(it).let { n ->
                Log.i("EvmExplorer", "[nonce] 使用 GetBlock 结果=$n")
                // This return exits fetch itself, so any non-null RPC result skips the fallback.
                return n
            }
        }
        Log.w("EvmExplorer", "[nonce] RPC 失败，兜底浏览器 API proxy")
        // The proxy reply counts only if it parses as JSON, has no error key and has a non-null
        // result; otherwise fetch gives null.
        return EvmExplorer.queryEtherscan(EvmExplorer, "proxy", "eth_getTransactionCount") {
            it.append("&address=").append(address).append("&tag=latest")
        }?.let { raw ->
            runCatching { JSONObject(raw) }.getOrNull()
                ?.takeIf { !it.has("error") && !it.isNull("result") }
                ?.optString("result")?.let { EvmExplorer.hexToBigInteger(it) }
        }
    }
}
