/*
 * Reaches BNB Smart Chain through two channels: JSON-RPC nodes tried in rotation by callRpc, and
 * the Etherscan V2 API with chainid 56 tried over a list of base URLs by queryEtherscan. Both go
 * through httpRequest, which yields a body only on a successful HTTP status and null on any error.
 * Setting explorerUrl replaces both the node list and the API URLs with that one address. Token
 * decimals and the latest gas oracle reading are kept here as state shared with the extension
 * functions.
 */
package app.wallet.explorer

import android.util.Log
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

object EvmExplorer {

    /**
     * Spaces calls at least 1000/callsPerSecond ms apart; with 5 that is 200 ms. It is
     * synchronized, so concurrent callers queue, and each one holds the lock while it sleeps.
     */
    class RateLimiter(callsPerSecond: Int) {
        private val intervalMillis = 1000L / callsPerSecond
        private var lastCallTime = 0L

        @Synchronized
        fun throttle() {
            val now = System.currentTimeMillis()
            val elapsed = now - lastCallTime
            // Example: the last call was at 1000 ms and now is 1050 ms, so it sleeps 150 ms.
            if (elapsed < intervalMillis) {
                try {
                    Thread.sleep(intervalMillis - elapsed)
                } catch (e: InterruptedException) {
                    // Restores the interrupt flag and goes on without finishing the wait.
                    Thread.currentThread().interrupt()
                }
            }
            // Stamped after the sleep, so the next gap is measured from when this call was
            // released.
            lastCallTime = System.currentTimeMillis()
        }
    }

    // ---- Data ----

    data class GasOracle(
        val fastGwei: BigDecimal,
        val proposeGwei: BigDecimal,
        val safeGwei: BigDecimal
    )

    // ---- Configuration ----
    // 区块浏览器（Etherscan V2 与其 RPC 节点池）的替身地址，设置 wallet.explorerUrl 时二者都用它
    @Volatile var explorerUrl: String? = System.getProperty("wallet.explorerUrl")

    // BSC RPC 节点池
    private val bscRpcNodes get() = explorerUrl?.let { listOf(it) } ?: listOf(
        "https://shared.us-east-1.getblock.io/YOUR_GETBLOCK_ACCESS_TOKEN",
        "https://bsc.publicnode.com",
        "https://bsc-dataseed1.binance.org",
        "https://bsc-dataseed.binance.org",
        "https://bsc-dataseed1.defibit.io",
        "https://bsc-dataseed1.ninicoin.io",
    )
    // 当前使用节点索引
    @Volatile private var nodeIndex = 0

    // 手续费 gasoracle 缓存窗口（20 秒），减少频繁调用
    @Volatile var cachedGasOracle: GasOracle? = null
    /**
     * Read and set together by getGasPriceOracle; a reading counts as fresh for 20 000 ms after
     * this stamp.
     */
    @Volatile var cachedGasOracleTime: Long = 0L

    private const val ETHERSCAN_API_KEY = "YOUR_ETHERSCAN_API_KEY"
    private val BASE_URL get() = explorerUrl ?: "https://api.etherscan.io/v2/api"
    /**
     * Blank when explorerUrl is set, so the URL lists below drop it and hold only the override.
     */
    private val IP_BASE_URL get() = if (explorerUrl != null) "" else "https://203.0.113.10/v2/api"
    private const val ETHERSCAN_CHAIN_ID = "56"

    /**
     * Primary URL first; etherscanUrlsReversed tries the same entries in the opposite order.
     */
    val etherscanUrls get() = listOf(BASE_URL, IP_BASE_URL.ifBlank { null }).filterNotNull()
    val etherscanUrlsReversed get() = listOf(IP_BASE_URL.ifBlank { null }, BASE_URL).filterNotNull()
    /**
     * Keyed by the lowercased address, so differently cased spellings of one contract share one
     * entry.
     */
    private val decimalsCache = ConcurrentHashMap<String, Int>()
    private val jsonMediaType = lazy { "application/json; charset=utf-8".toMediaTypeOrNull()!! }
    val formMediaType = lazy { "application/x-www-form-urlencoded".toMediaTypeOrNull()!! }

    // 限流器：每秒最多 5 次
    val rateLimiter = RateLimiter(5)

    /**
     * 使用 Etherscan V2 统一多链 API（明确指定 chainid=56）。
     * 依次尝试主备地址，仅使用 GET 请求附带 API Key。
     */
    fun queryEtherscan(
        explorer: EvmExplorer,
        module: String,
        action: String,
        block: (StringBuilder) -> Unit
    ): String? {
        // Returns the first non-null body. A body with an API-level error status still counts, so
        // callers check status themselves.
        for (baseUrl in etherscanUrls) {
            // block appends extra query parameters and must start each one with '&'.
            val urlStr = StringBuilder(baseUrl)
                .append("?chainid=").append(ETHERSCAN_CHAIN_ID)
                .append("&module=").append(module)
                .append("&action=").append(action)
                .apply { block(this) }
                .append("&apikey=").append(ETHERSCAN_API_KEY)
                .toString()
            val httpResult = explorer.httpRequest(urlStr, null)
            if (httpResult != null) return httpResult
        }
        return null
    }

    /**
     * One client shared by all requests, built on first use.
     */
    val httpClient = lazy {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(8L, TimeUnit.SECONDS)
        builder.readTimeout(30L, TimeUnit.SECONDS)
        builder.writeTimeout(30L, TimeUnit.SECONDS)
        builder.build()
    }

    fun httpRequest(
        urlStr: String,
        data: String? = null
    ): String? {
        return try {
            // Only URLs with this prefix are throttled; RPC nodes and other base URLs are not.
            if (urlStr.startsWith("https://api.etherscan.io")) {
                rateLimiter.throttle()
            }
            val requestBuilder = Request.Builder()
            requestBuilder.url(urlStr)

            // Non-null data makes a JSON POST, as JSON-RPC needs; otherwise the request is a GET,
            // as for Etherscan.
            if (data != null) {
                requestBuilder.post(data.toRequestBody(jsonMediaType.value))
            }

            val startTime = System.currentTimeMillis()
            // The API key is masked before anything is logged.
            val safeUrl = urlStr.replace(ETHERSCAN_API_KEY, "***")
            httpClient.value.newCall(requestBuilder.build()).execute().use { response ->
                val cost = System.currentTimeMillis() - startTime
                val respBody = response.body?.string()
                Log.i("EvmExplorer", "[HTTP] ${if (data != null) "POST" else "GET"} $safeUrl -> code=${response.code} cost=${cost}ms len=${respBody?.length ?: 0}")
                // A non-2xx status yields null even when a body was read, so callers move on to
                // the next URL or node.
                if (response.isSuccessful) respBody else null
            }
        } catch (e: Exception) {
            Log.w("EvmExplorer", "[HTTP] 请求失败: ${urlStr.replace(ETHERSCAN_API_KEY, "***")}, ${e.message}")
            null
        }
    }
    fun getDecimals(contractAddress: String): Int {
        // Input without 0x is treated as the native coin and gets 18 without any call.
        if (!contractAddress.startsWith("0x")) return 18
        val key = contractAddress.lowercase()
        decimalsCache[key]?.let { return it }
        val params = JSONArray()
            .put(JSONObject().put("to", contractAddress).put("data", "0x313ce567"))
            .put("latest")
        // A failed or empty call returns 18 without caching, so it is tried again next time.
        val hex = callRpcString("eth_call", params) ?: return 18
        if (hex.removePrefix("0x").isBlank()) return 18
        // coerceAtLeast(0) keeps negative results, such as from toInt overflow, out of the cache
        // and away from formatUnits' pow.
        return hexToBigInteger(hex).toInt().coerceAtLeast(0).also { decimalsCache[key] = it }
    }

    // ── Numeric & Format Utilities ──

    fun hexToBigInteger(hex: String?): BigInteger {
        // Accepts input with or without 0x; for example "0x1a" gives 26. Null, blank or
        // unparseable input, including a bare "0x", gives zero.
        if (hex.isNullOrBlank()) return BigInteger.ZERO
        val clean = if (hex.startsWith("0x")) hex.substring(2) else hex
        return try { BigInteger(clean, 16) } catch (t: Throwable) { BigInteger.ZERO }
    }

    fun formatUnits(value: String, decimals: Int): String {
        val amount = try { BigDecimal(value) } catch (t: Throwable) { null } ?: return "0"
        // Example: "1500000000000000000" with 18 gives "1.5". Dividing by a power of ten always
        // terminates, and toPlainString avoids exponent notation.
        return amount.divide(BigDecimal.TEN.pow(decimals)).stripTrailingZeros().toPlainString()
    }

    // ── HTTP ──

    fun callRpc(method: String, params: JSONArray): JSONObject? {
        val payload = JSONObject()
            .put("jsonrpc", "2.0")
            .put("id", 1)
            .put("method", method)
            .put("params", params)

        // 按顺序（轮询起始）尝试每个 RPC 节点
        for (i in bscRpcNodes.indices) {
            // Starts at the last node that succeeded: with nodeIndex 2 and six nodes, the order is
            // 2, 3, 4, 5, 0, 1.
            val index = (nodeIndex + i) % bscRpcNodes.size
            val rpcUrl = bscRpcNodes[index]
            Log.i("EvmExplorer", "[RPC请求] 节点=$rpcUrl method=$method")
            val response = httpRequest(rpcUrl, payload.toString())
            // A null or non-JSON response skips to the next node.
            val json = response?.let { runCatching { JSONObject(it) }.getOrNull() } ?: continue
            if (!json.has("error")) {
                // The next call starts from this node.
                nodeIndex = index  // 记住成功节点
                return json
            }
            Log.w("EvmExplorer", "[RPC请求] method=$method 节点=$rpcUrl 返回错误: ${json.opt("error")}")
        }
        return null
    }

    /**
     * Null if there is no response or if result is not a JSON object, for example a JSON null.
     */
    fun callRpcObject(method: String, params: JSONArray): JSONObject? =
        callRpc(method, params)?.let { runCatching { it.getJSONObject("result") }.getOrNull() }

    fun callRpcString(method: String, params: JSONArray): String? {
        val json = callRpc(method, params) ?: return null
        // A JSON null result maps to null; any other value comes back as text through optString.
        return if (json.isNull("result")) null else json.optString("result")
    }

}
