/*
 * Retrofit interface whose three suspend calls each POST a ContractRequest to the base path with a
 * Domain-Name: CONTRACT header, returning a ContractResponse that wraps user info or an address
 * string.
 */
package app.wallet.api

import app.contract.ContractRequest
import app.contract.ContractResponse
import com.bravarex.chat.core.data.bean.UserResult
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface UserApi {

    @Headers("Domain-Name: CONTRACT")
    @POST(".")
    suspend fun getUserInfo(@Body request: ContractRequest): ContractResponse<UserResult>

    @Headers("Domain-Name: CONTRACT")
    @POST(".")
    suspend fun getWalletAddress(@Body request: ContractRequest): ContractResponse<String>

    @Headers("Domain-Name: CONTRACT")
    @POST(".")
    suspend fun getContractAddress(@Body request: ContractRequest): ContractResponse<String>
}
