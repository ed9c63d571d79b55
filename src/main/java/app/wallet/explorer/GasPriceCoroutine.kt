/*
 * Computes a suggested BSC gas price in wei over JSON-RPC. If the latest block has a positive
 * baseFeePerGas, it returns base fee plus priority fee. Otherwise it falls back to eth_gasPrice,
 * and it returns null when that also fails.
 */
package app.wallet.explorer

import java.math.BigInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * 查询 BSC 建议 Gas Price。
 * 公式：baseFeePerGas + maxPriorityFeePerGas
 * 注意：eth_maxPriorityFeePerGas 失败时使用 0.01 gwei 作为 fallback。
 */
suspend fun EvmExplorer.getGasPrice():BigInteger? = withContext(Dispatchers.IO) {
            // 1. 尝试获取 EIP-1559 参数
            val latestBlock = callRpcObject("eth_getBlockByNumber", JSONArray().put("latest").put(false))
            // optString gives an empty string when the block lacks the field, and that leads to
            // the eth_gasPrice path.
            val baseFeeHex = latestBlock?.optString("baseFeePerGas")
            
            val baseFee = if (!baseFeeHex.isNullOrEmpty() && baseFeeHex != "0x0") {
                hexToBigInteger(baseFeeHex)
            } else null

            // An unparseable base fee also becomes zero through hexToBigInteger and takes the
            // fallback.
            if (baseFee != null && baseFee > BigInteger.ZERO) {
                // 获取 PriorityFee，如果失败则回退到 0.01 gwei
                val priorityHex = callRpcString("eth_maxPriorityFeePerGas", JSONArray())
                // Example: a base fee of 1 000 000 000 wei and a failed priority call give 1 010
                // 000 000 wei.
                val priorityFee = priorityHex?.let { hexToBigInteger(it) } ?: BigInteger.valueOf(10000000L) 
                
                // 公式：baseFee + priorityFee
                return@withContext baseFee.add(priorityFee)
            }

            // 2. Fallback 到普通 gasPrice
            val gasPriceHex = callRpcString("eth_gasPrice", JSONArray())
            // Null only when this call fails too.
            gasPriceHex?.let { hexToBigInteger(it) }
}
