/*
 * Declares a Retrofit suspend call for market data by chain id, addresses and symbol; its absolute
 * URL overrides any Retrofit base URL.
 */
package app.wallet.explorer

import com.bravarex.chat.wallet.data.bean.Markets
import com.bravarex.chat.wallet.data.bean.OResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 行情接口
 */
interface TokenMarketApi {
    @GET("https://token-api.chain.example/v1/market/tokens")
    suspend fun getMarkets(
        @Query("chainId") chainId: Int,
        @Query("addresses") addresses: String,
        @Query("symbol") symbol: String
    ): OResponse<Markets>
}
