/*
 * Reads a contract's symbol and decimals through JSON-RPC eth_call, trying each node configured
 * for a chain in turn until one answers both. queryTokenInfo picks the node list, then for each
 * node makes two calls through ethCall. It decodes the symbol with decodeString and hexToUtf8 and
 * reads the decimals as a hex integer. It returns a ContractBean from the first node that gives
 * non-empty values. A failure at one node is logged and the loop moves on; null means an unknown
 * chain or that no node succeeded.
 */
package app.wallet.explorer

import android.util.Log
import com.bravarex.chat.wallet.data.bean.ContractBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigInteger
import java.util.concurrent.TimeUnit

/**
 * 轻量级 RPC 查询服务
 * 通过 eth_call 直接调合约查询 symbol/decimals
 */
object EthCallService {

    // The BSC nodes are replaced by the wallet's explorer stand-in (wallet.explorerUrl) when it is set, as in EvmExplorer.
    private val rpcNodes get() = mapOf(

        // 币安：多节点（主 getblock + 备用 publicnode + 官方节点）
        "BNB" to (EvmExplorer.explorerUrl?.let { listOf(it) } ?: listOf(
            "https://shared.us-east-1.getblock.io/YOUR_GETBLOCK_API_KEY",
            "https://bsc.publicnode.com",
            "https://bsc-dataseed.bnbchain.org",
            "https://bsc-dataseed1.binance.org",
            "https://bsc-dataseed1.defibit.io",
            "https://bsc-dataseed1.ninicoin.io",
            )),


        // Polygon：单节点
        "POL" to listOf(
            "https://polygon-rpc.com"
        ),

        // BUB：单节点
        "BUB" to listOf("https://node.chain.example")
    )

    /**
     * Shared by all eth_call requests, with 10-second connect, read and write limits.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .build()

    private val jsonMediaType = "application/json; charset=utf-8".toMediaType()

    /**
     * 查询代币信息
     * 依次尝试该链下所有节点，返回第一个成功结果
     * @return ContractBean 包含 symbol、decimals、contractAddr，查询失败返回 null
     */
    suspend fun queryTokenInfo(chain: String, contractAddress: String): ContractBean? {
        // Chain keys are matched exactly, for example "BNB", "POL" or "BUB", and any other value
        // returns null before any request is made. Because rpcNodes is a getter, the map is
        // rebuilt on each call, so EvmExplorer.explorerUrl is read again for every query.
        val rpcList = rpcNodes[chain]
        if (rpcList == null) {
            Log.w("EthCallService", "不支持的链: $chain, 跳过 RPC 查询")
            return null
        }

        Log.d("EthCallService", "===== 开始 RPC 查询 =====")
        Log.d("EthCallService", "链: $chain")
        Log.d("EthCallService", "合约地址: $contractAddress")

        // The node loop runs on the IO dispatcher because ethCall blocks on execute();
        // return@withContext leaves the loop at the first complete result.
        return withContext(Dispatchers.IO) {
            for (rpcUrl in rpcList) {
                try {
                    // 1. 查询 symbol -> symbol()
                    val symbolResult = ethCall(rpcUrl, contractAddress, "0x95d89b41")
                    Log.d("EthCallService", "symbol() 原始返回: $symbolResult (node=$rpcUrl)")
                    // A null raw result, or one that decodeString rejects, leaves symbol null,
                    // which fails the completeness check below.
                    val symbol = if (symbolResult != null) decodeString(symbolResult) else null

                    // 2. 查询 decimals -> decimals()
                    val decimalsResult = ethCall(rpcUrl, contractAddress, "0x313ce567")
                    Log.d("EthCallService", "decimals() 原始返回: $decimalsResult (node=$rpcUrl)")
                    // The result is read as an unsigned hex word, so "0x…0012" gives "18"; an
                    // empty string result becomes "0".
                    val decimals = decimalsResult?.removePrefix("0x")
                        ?.let { if (it.isEmpty()) BigInteger.ZERO.toString() else BigInteger(it, 16).toString() }

                    // A decimals value of "0" still counts as present, so only a missing symbol or
                    // a failed decimals call moves the loop to the next node.
                    if (!symbol.isNullOrEmpty() && !decimals.isNullOrEmpty()) {
                        Log.d("EthCallService", "===== RPC 查询成功: symbol=$symbol, decimals=$decimals (node=$rpcUrl) =====")
                        return@withContext ContractBean().apply {
                            this.symbol = symbol
                            this.decimals = decimals
                            this.contractAddr = contractAddress
                        }
                    }

                    Log.w("EthCallService", "RPC 结果不完整: symbol=$symbol, decimals=$decimals (node=$rpcUrl)，切换下一节点")
                } catch (e: Exception) {
                    // Exceptions from a node, such as timeouts, non-JSON bodies or a decimals
                    // value BigInteger cannot parse, are logged and the next node is tried.
                    Log.e("EthCallService", "RPC 查询异常: $rpcUrl", e)
                }
            }
            Log.w("EthCallService", "===== 所有 RPC 节点查询失败 ===")
            null
        }
    }

    /**
     * Sends one eth_call against the latest block with data as the call input and returns the raw
     * hex result. It returns null when the body is missing, the response carries a non-null error,
     * or the result is absent or exactly "0x". Network failures and non-JSON bodies throw to the
     * caller.
     */
    private fun ethCall(rpcUrl: String, contractAddress: String, data: String): String? {
        val callObj = JSONObject().apply {
            put("to", contractAddress)
            put("data", data)
        }
        val payload = JSONObject().apply {
            put("jsonrpc", "2.0")
            put("method", "eth_call")
            put("params", JSONArray().apply {
                put(callObj)
                put("latest")
            })
            put("id", 1)
        }

        val body = payload.toString()
            .toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url(rpcUrl)
            .post(body)
            .header("Content-Type", "application/json")
            .build()

        val response = client.newCall(request).execute()
        val responseBody = response.body?.string()
        if (responseBody == null) {
            Log.w("EthCallService", "eth_call 响应 body 为空, data=$data")
            return null
        }
        Log.v("EthCallService", "eth_call 响应: $responseBody")

        val json = JSONObject(responseBody)
        // has and isNull are checked together so that an error member holding JSON null is not
        // treated as an error.
        if (json.has("error") && !json.isNull("error")) {
            Log.w("EthCallService", "eth_call RPC error: ${json.getJSONObject("error")}")
            return null
        }
        val result = json.optString("result", null)
        if (result == null || result == "0x") {
            Log.w("EthCallService", "eth_call 返回空结果, data=$data, 可能是非代币合约")
            return null
        }
        return result
    }

    /**
     * 解码 EVM 返回的 ABI 编码字符串
     *
     * 返回格式：
     *   [0x00-0x1F] offset（字符串数据起始位置，一般是 0x20）
     *   [offset] length（字符串字节长度）
     *   [offset+32] string data
     */
    private fun decodeString(hex: String): String? {
        // Positions are counted in hex characters, so each byte count read from the payload is
        // doubled. For offset 0x20 and length 3, the length word sits at chars 64 to 128 and the
        // text at chars 128 to 134. Each end position is checked against the data length, and any
        // parse error, including a word too large for Int, returns null.
        return try {
            val data = hex.removePrefix("0x")
            if (data.length < 128) return null  // 至少需要 offset + length

            val offset = BigInteger(data.substring(0, 64), 16).toInt() * 2  // offset in hex chars
            val lenEnd = offset + 64
            if (lenEnd > data.length) return null

            val strLen = BigInteger(data.substring(offset, lenEnd), 16).toInt() * 2
            val dataEnd = lenEnd + strLen
            if (dataEnd > data.length) return null

            hexToUtf8(data.substring(lenEnd, dataEnd))
        } catch (e: Exception) {
            Log.e("EthCallService", "decodeString error", e)
            null
        }
    }

    /**
     * Turns each pair of hex characters into one byte and decodes the bytes as UTF-8, then strips
     * trailing NUL characters so zero padding does not end up in the text.
     */
    fun hexToUtf8(hex: String): String {
        val bytes = ByteArray(hex.length / 2)
        for (i in bytes.indices) {
            bytes[i] = hex.substring(i * 2, i * 2 + 2).toInt(16).toByte()
        }
        return String(bytes, Charsets.UTF_8).trimEnd('\u0000')
    }
}
