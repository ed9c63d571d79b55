/*
 * Fetches a token's USD price and signed change percentage from a quotes HTTP service, parsing the
 * JSON detail response with org.json on the IO dispatcher. getTokenMarket builds the URL from
 * baseUrl and returns null when any of these fail: the HTTP status, the JSON parse, a status value
 * of 1, or the data.token object. It records each change value it parses into priceCache before
 * returning. getTokenPriceUsd only narrows that result to the price, so it shares the same cache
 * write and its null on failure.
 */
package app.wallet.explorer

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Ave.ai 行情 API 客户端
 *
 * 字段说明：
 *   current_price_usd        string  当前 USD 价格
 *   price_change_v2          string  涨跌幅（带符号，如 "-5.42"）
 */
object AveApi {

    /**
     * Built on first use and then shared by every request, with connect, read and write each
     * capped at 15 seconds.
     */
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build()
    }

    data class TokenMarket(
        val priceUsd: Double,
        /** 涨跌幅 */
        val changePercent: Double,
    )

    /** 缓存：tokenId -> 上次成功获取的 changePercent */
    val priceCache = ConcurrentHashMap<String, Double>()

    /** 行情服务地址；设置 wallet.quotesUrl 时用它 */
    @Volatile var baseUrl: String = System.getProperty("wallet.quotesUrl") ?: "http://api.quotes.example:8057/"

    /** 拉取行情 */
    suspend fun getTokenMarket(tokenId: String): TokenMarket? = withContext(Dispatchers.IO) {
        try {
            // trimEnd leaves exactly one slash before the path whether or not baseUrl ends with
            // one; tokenId is appended as given, and cache_use=false is sent on every request.
            val url = baseUrl.trimEnd('/') + "/ave/v2api/token_info/v1/token/detail" +
                    "?token_id=$tokenId&cache_use=false"
            val request = Request.Builder().url(url).build()

            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    Log.w("AveApi", "[行情] HTTP ${response.code} tokenId=$tokenId")
                    return@withContext null
                }
                val body = response.body?.string() ?: return@withContext null
                // A body that is not a JSON object returns null here instead of reaching the outer
                // catch.
                val json = try { JSONObject(body) } catch (e: Throwable) { return@withContext null }

                if (json.optInt("status") != 1) {
                    Log.w("AveApi", "[行情] 返回异常 tokenId=$tokenId msg=${json.optString("msg")}")
                    return@withContext null
                }

                val token = json.optJSONObject("data")
                    ?.optJSONObject("token")
                    ?: return@withContext null

                // optString gives an empty string for a missing field, so a missing or non-numeric
                // price makes the whole result null, while a missing change falls back to 0.0; for
                // example, price "1.25" with no change gives TokenMarket(1.25, 0.0).
                val priceUsd = token.optString("current_price_usd")
                    .toDoubleOrNull() ?: return@withContext null

                val rawChange = token.optString("price_change_v2")
                    .toDoubleOrNull() ?: 0.0

                // 缓存涨跌幅
                priceCache[tokenId] = rawChange

                TokenMarket(priceUsd = priceUsd, changePercent = rawChange)
            }
        } catch (e: Exception) {
            // Network exceptions such as timeouts also end in null, so callers get the same result
            // for a failed call and a rejected response.
            Log.w("AveApi", "[行情] 请求失败: ${e.message}")
            null
        }
    }

    /** 便捷方法：只拿 USD 价格 */
    suspend fun getTokenPriceUsd(tokenIdHex: String): Double? =
        getTokenMarket(tokenIdHex)?.priceUsd
}
