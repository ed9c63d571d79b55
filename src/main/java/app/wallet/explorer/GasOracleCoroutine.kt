/*
 * Fetches gastracker/gasoracle prices in Gwei for BSC from Etherscan V2 on the IO dispatcher, and
 * reuses the last result for up to 20 seconds. A fresh reading is stored, with its timestamp, in
 * EvmExplorer's cache fields only when all three prices parse. Any failure returns null and leaves
 * the old cache untouched.
 */
package app.wallet.explorer

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 使用浏览器 API (gastracker/gasoracle) 获取手续费。
 * 返回的数据单位为 Gwei。
 */
suspend fun EvmExplorer.getGasPriceOracle():EvmExplorer.GasOracle? = withContext(Dispatchers.IO) {
            // 命中 20 秒缓存窗口，直接返回
            cachedGasOracle?.let {
                // Example: a reading cached at 100 000 ms is reused by a call at 119 999 ms, while
                // a call at 120 000 ms fetches again.
                if (System.currentTimeMillis() - cachedGasOracleTime < 20_000L) {
                    Log.i("EvmExplorer", "[手续费] 命中 EtherscanV2 gasoracle 缓存")
                    return@withContext it
                }
            }
            Log.i("EvmExplorer", "[手续费] 来源=浏览器API module=gastracker action=gasoracle")
            // The empty block adds no parameters beyond module and action.
            val body = queryEtherscan(EvmExplorer, "gastracker", "gasoracle") { }
            val json = body?.let { runCatching { JSONObject(it) }.getOrNull() } ?: return@withContext null
            
            // Success is status "1"; anything else, including a missing field, counts as failure.
            if (json.optString("status") != "1") {
                Log.w("EvmExplorer", "[手续费] EtherscanV2 gasoracle 返回异常: ${json.optString("message")}")
                return@withContext null
            }
            
            val result = json.optJSONObject("result") ?: return@withContext null
            val fast = result.optString("FastGasPrice").toBigDecimalOrNull()
            val propose = result.optString("ProposeGasPrice").toBigDecimalOrNull()
            val safe = result.optString("SafeGasPrice").toBigDecimalOrNull()
            
            // All three fields must parse as decimals. One missing or non-numeric field discards
            // the whole reading.
            if (fast != null && propose != null && safe != null) {
                EvmExplorer.GasOracle(fast, propose, safe).also {
                    cachedGasOracle = it
                    cachedGasOracleTime = System.currentTimeMillis()
                }
            } else { Log.w("EvmExplorer", "[手续费] EtherscanV2 gasoracle 字段缺失");
                null
            }
}
