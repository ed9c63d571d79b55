/*
 * Builds a TransactionInfo for one transaction hash. It fetches the transaction and its receipt at
 * the same time, trying each proxy endpoint in EvmExplorer.etherscanUrls first and falling back to
 * an RPC call if none returns a result object. A Transfer log in the receipt can replace the
 * transaction's sender, recipient and amount. The block number drives a timestamp lookup, which
 * runs alongside a decimals lookup for the log's token. fetch is a CoroutineScope extension, so it
 * must be called with a scope as receiver.
 */
package app.wallet.explorer

import android.util.Log
import com.bravarex.chat.wallet.data.bean.TransactionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.json.JSONArray
import org.json.JSONObject

/**
 * 根据交易 ID 获取详情。
 */
internal class TransactionByIdFetcher(
    private val txid: String,
    private val contractAddress: String
) {
    /**
     * Returns null only when the transaction cannot be found; a missing receipt still produces a
     * result, with status "0", no Transfer log and the gas limit standing in for gas used.
     */
    suspend fun CoroutineScope.fetch(): TransactionInfo? {
        val self = EvmExplorer
        Log.i("EvmExplorer", "[交易详情] 来源=EtherscanV2优先/RPC兜底 txid=$txid 合约=${contractAddress.ifBlank { "无(原生币)" }}")
        val txDeferred = async {
            for (baseUrl in EvmExplorer.etherscanUrls) {
                val url = "$baseUrl?chainid=56" +
                        "&module=proxy&action=eth_getTransactionByHash&txhash=$txid&apikey=YOUR_ETHERSCAN_API_KEY"
                val body = self.httpRequest(url, null) ?: continue
                val data = runCatching { JSONObject(body) }.getOrNull()
                // A body with an "error" key or a null result counts as a miss, and the loop moves
                // on to the next base URL.
                if (data != null && !data.has("error") && !data.isNull("result")) {
                    val result = data.optJSONObject("result")
                    if (result != null) return@async result
                }
            }
            self.callRpcObject("eth_getTransactionByHash", JSONArray().put(txid))
        }
        val receiptDeferred = async {
            for (baseUrl in EvmExplorer.etherscanUrls) {
                val url = "$baseUrl?chainid=56" +
                        "&module=proxy&action=eth_getTransactionReceipt&txhash=$txid&apikey=YOUR_ETHERSCAN_API_KEY"
                val body = self.httpRequest(url, null) ?: continue
                val data = runCatching { JSONObject(body) }.getOrNull()
                if (data != null && !data.has("error") && !data.isNull("result")) {
                    val result = data.optJSONObject("result")
                    if (result != null) return@async result
                }
            }
            self.callRpcObject("eth_getTransactionReceipt", JSONArray().put(txid))
        }
        // Both requests are already running, so awaiting the transaction first adds no delay to
        // the receipt.
        val tx = txDeferred.await() ?: return null
        val receipt = receiptDeferred.await()
        // The receipt's block number wins; the transaction's own field is used when the receipt is
        // absent or its field is blank.
        val blockHex = receipt?.optString("blockNumber")?.takeIf { it.isNotBlank() }
            ?: tx.optString("blockNumber").takeIf { it.isNotBlank() }

        // Prefer the Transfer log emitted by the requested contract; otherwise fall back to the
        // first Transfer log found. Without a contract (native coin, or a token looked up by symbol
        // alone) a transaction that moves native value is read as native.
        val transferLog = receipt?.takeIf { contractAddress.isNotBlank() || self.hexToBigInteger(tx.optString("value")).signum() == 0 }?.optJSONArray("logs")?.run {
            var firstTransfer: JSONObject? = null
            for (i in 0 until length()) {
                val log = optJSONObject(i) ?: continue
                val topics = log.optJSONArray("topics") ?: continue
                // ERC-20 Transfer(address,address,uint256) 事件签名
                if (topics.length() >= 3 && topics.optString(0).equals("0xddf252ad1be2c89b69c2b068fc378daa952ba7f163c4a11628f55a4df523b3ef", true)) {
                    // Only an exact, case-insensitive match on the requested contract stops the
                    // scan; otherwise the first Transfer log seen is kept.
                    if (contractAddress.startsWith("0x") && log.optString("address").equals(contractAddress, true)) {
                        firstTransfer = log
                        break
                    }
                    if (firstTransfer == null) firstTransfer = log
                }
            }
            firstTransfer
        }

        val blockDeferred = async {
            if (blockHex != null) {
                val block = self.callRpcObject("eth_getBlockByNumber", JSONArray().put(blockHex).put(false))
                // With no block number, the timestamp stays 0 and no block lookup is made.
                self.hexToBigInteger(block?.optString("timestamp")).toLong()
            } else 0L
        }
        val decimalsDeferred = transferLog?.let { log ->
            async { self.getDecimals(log.optString("address")) }
        }

        val timestamp = blockDeferred.await()
        // Native transfers and lookups with no Transfer log use 18 decimals.
        val decimals = decimalsDeferred?.await() ?: 18
        val status = when {
            receipt == null -> "0"
            receipt.optString("status") == "0x1" -> "1"
            else -> "-1"
        }

        val fromAddr: String
        val toAddr: String
        val value: String
        if (transferLog != null) {
            val topics = transferLog.optJSONArray("topics")
            // topic 为 32 字节补零的地址，去掉前 26 个字符得到 20 字节地址
            fromAddr = "0x" + topics.optString(1).substring(26)
            toAddr = "0x" + topics.optString(2).substring(26)
            // The log's data field holds the raw token amount, which is scaled by the token's
            // decimals.
            value = self.formatUnits(self.hexToBigInteger(transferLog.optString("data")).toString(), decimals)
        } else {
            fromAddr = tx.optString("from")
            toAddr = tx.optString("to")
            value = self.formatUnits(self.hexToBigInteger(tx.optString("value")).toString(), 18)
        }

        // The fee is gas times gasPrice in 18 decimals, for example 21000 × 5000000000 =
        // 105000000000000.
        val gasUsedHex = receipt?.optString("gasUsed")?.takeIf { it.isNotBlank() } ?: tx.optString("gas")
        val fee = self.formatUnits(
            self.hexToBigInteger(gasUsedHex).multiply(self.hexToBigInteger(tx.optString("gasPrice"))).toString(), 18
        )
        // The block height is narrowed to Int through Long.
        return TransactionInfo(txid, timestamp, fee, fromAddr, toAddr,
            self.hexToBigInteger(blockHex).toLong().toInt(), status, value, null)
    }
}
