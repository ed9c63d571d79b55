package app.wallet.explorer

import app.contract.ContractRequest
import app.contract.ContractResponse
import com.bravarex.chat.wallet.data.bean.ContractBean
import com.bravarex.chat.wallet.data.bean.TransactionInfo
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.db.entity.ContractBalance
import com.bravarex.wallet.sdk.db.entity.CreateRaw
import com.bravarex.wallet.sdk.net.GoResponse
import com.bravarex.wallet.sdk.net.HttpResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Declares Retrofit suspend endpoints in two groups chosen by the Domain-Name header. The PHP ones
 * use REST paths for the wallet coin list and the recommended coin list. The WALLET ones all POST
 * to the same root path, so they differ only in body and return type. Results come wrapped in
 * HttpResponse, ContractResponse or GoResponse.
 */
interface WalletApi {
    @Headers("Domain-Name: PHP")
    @POST("interface/wallet-coin")
    suspend fun getWalletCoins(@Body param: RequestBody): HttpResponse<List<Coin>>

    @Headers("Domain-Name: PHP")
    @GET("interface/recommend-coin/top")
    suspend fun getRecommendCoins(): HttpResponse<List<Coin>>

    /**
     * The absolute path "/" is resolved by Retrofit against the host root, which drops any path in
     * the base URL.
     */
    @Headers("Domain-Name: WALLET")
    @POST("/")
    suspend fun queryTransactionByTxId(@Body param: RequestBody): ContractResponse<TransactionInfo>

    @Headers("Domain-Name: WALLET")
    @POST("/")
    suspend fun queryContract(@Body body: ContractRequest): ContractResponse<ContractBean>

    @Headers("Domain-Name: WALLET")
    @POST("/")
    suspend fun getBalanceByContract(@Body body: RequestBody): GoResponse<ContractBalance>

    @Headers("Domain-Name: WALLET")
    @POST("/")
    suspend fun getBalanceBySymbol(@Body body: RequestBody): GoResponse<ContractBalance>

    @Headers("Domain-Name: WALLET")
    @POST("/")
    suspend fun getTransactionList(@Body body: RequestBody): ContractResponse<List<TransactionInfo>>

    @Headers("Domain-Name: WALLET")
    @POST("/")
    suspend fun createRawTransaction(@Body body: RequestBody): GoResponse<CreateRaw>
}
