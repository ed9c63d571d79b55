package com.bravarex.wallet.sdk.api

import com.bravarex.wallet.sdk.bean.Transactions
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.db.entity.ContractBalance
import com.bravarex.wallet.sdk.net.GoResponse
import com.bravarex.wallet.sdk.net.HttpResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The wallet servers: PHP serves the coin lists, WALLET takes JSON-RPC requests on "/" (see
 * bean.toRequestBody), told apart only by the method in the body.
 */
interface Apis {

    @Headers("Domain-Name: PHP")
    @POST("interface/wallet-coin")
    suspend fun getCoinList(@Body body: RequestBody): HttpResponse<List<Coin>>

    @Headers("Domain-Name: PHP")
    @GET("interface/recommend-coin/top")
    suspend fun getRecommendCoins(): HttpResponse<List<Coin>>

    @Headers("Domain-Name: WALLET")
    @POST("/")
    suspend fun getBalance(@Body body: RequestBody): GoResponse<ContractBalance>

    @Headers("Domain-Name: WALLET")
    @POST("/")
    suspend fun queryTransactionsByaddress(@Body body: RequestBody): GoResponse<List<Transactions>>
}
