/*
 * Fetches one page of an address's history from explorer endpoints and maps each row to
 * TransactionInfo. It uses txlist for the native coin and tokentx when a contract address is
 * given. Endpoints are tried in etherscanUrlsReversed order. The first one that answers status 1
 * with a result array wins, even if the array is empty or becomes empty after filtering.
 */
package app.wallet.explorer

import android.util.Log
import com.bravarex.chat.wallet.data.bean.TransactionInfo
import java.math.BigDecimal
import org.json.JSONObject

internal class TransactionListFetch(
    private val count: Long,
    private val index: Long,
    private val address: String,
    private val contractAddress: String,
    val type: Int
) {
    suspend fun invoke(): List<TransactionInfo> {
        // Page size is count capped at 10000, and page is 1-based from the item index: count 20
        // with index 40 gives offset 20 and page 3, and index 45 also lands on page 3.
        val offset = minOf(count, 10000L).toInt()
        if (offset <= 0) return emptyList()
        val page = index / offset + 1

        for (etherscanUrl in EvmExplorer.etherscanUrlsReversed) {
            val requestUrl = StringBuilder(etherscanUrl).apply {
                append("?chainid=").append("56")
                append("&module=account")
                append("&address=").append(address)
                append("&startblock=0&endblock=99999999")
                append("&page=").append(page)
                append("&offset=").append(offset)
                append("&sort=desc")
                append("&apikey=").append("YOUR_ETHERSCAN_API_KEY")
                if (contractAddress.isBlank()) {
                    append("&action=txlist")
                } else {
                    append("&action=tokentx&contractaddress=").append(contractAddress)
                }
            }.toString()

            Log.i("EvmExplorer", "[交易列表] 来源=$etherscanUrl 地址=$address 合约=${contractAddress.ifBlank { "无(原生币)" }} type=$type page=$page offset=$offset")
            val text = EvmExplorer.httpRequest(requestUrl, null) ?: continue
            val json = runCatching { JSONObject(text) }.getOrNull() ?: continue

            if (json.optString("status") != "1") {
                Log.w("EvmExplorer", "[交易列表] $etherscanUrl 返回异常: ${json.optString("message")}")
                continue
            }

            val resultArray = json.optJSONArray("result") ?: continue
            val list = ArrayList<TransactionInfo>(resultArray.length())

            for (i in 0 until resultArray.length()) {
                val obj = resultArray.optJSONObject(i) ?: continue
                // Native amounts always use 18 decimals; token rows use tokenDecimal and fall back
                // to 18 when it is missing or not an integer.
                val decimals = if (contractAddress.isBlank()) {
                    18
                } else {
                    val tokenDecimal = obj.optString("tokenDecimal", "18")
                    tokenDecimal.toIntOrNull() ?: 18
                }

                // 方向与地址过滤
                val from = obj.optString("from")
                val to = obj.optString("to")
                // type 1 keeps only rows sent from address and type 2 only rows received by it,
                // compared ignoring case; any other type keeps every row.
                val directionOk = when (type) {
                    1 -> from.equals(address, true)
                    2 -> to.equals(address, true)
                    else -> true
                }
                if (!directionOk) continue

                var statusRaw = obj.optString("txreceipt_status")
                if (statusRaw.isEmpty()) statusRaw = obj.optString("statusRep")
                // A receipt status of 1 maps to "1" and 0 maps to "-1"; anything else, including
                // empty, maps to "0".
                val status = when (statusRaw) {
                    "1" -> "1"
                    "0" -> "-1"
                    else -> "0"
                }

                // The fee in wei is gasUsed, or gas when gasUsed is empty, times gasPrice, e.g.
                // 21000 × 5000000000 = 105000000000000. A factor that cannot be parsed becomes
                // zero, so the fee is 0 instead of an error.
                val gasUsed = obj.optString("gasUsed").ifEmpty { obj.optString("gas") }
                val feeWei = runCatching { BigDecimal(gasUsed) }.getOrDefault(BigDecimal.ZERO)
                    .multiply(runCatching { BigDecimal(obj.optString("gasPrice")) }.getOrDefault(BigDecimal.ZERO))
                    .toPlainString()
                val fee = EvmExplorer.formatUnits(feeWei, 18)

                val txId = obj.optString("hash")
                val ts = obj.optString("timeStamp").toLongOrNull() ?: 0L
                val blockId = obj.optString("blockNumber").toIntOrNull() ?: 0
                val amount = EvmExplorer.formatUnits(obj.optString("value"), decimals)

                val ti = TransactionInfo(txId, ts, fee, from, to, blockId, status, amount, null)

                list.add(ti)
            }

            return list
        }

        return emptyList()
    }
}
