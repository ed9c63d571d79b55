/*
 * Retrofit calls that all POST a ContractRequest to the relative path ".", which resolves against
 * the base URL, with the header Domain-Name: CONTRACT. Path, header and body type are the same for
 * every method, so what is asked for lies only in the ContractRequest. The method chosen just
 * fixes which result type the ContractResponse is parsed into.
 */
package app.api

import app.contract.ContractRequest
import app.contract.ContractResponse
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.core.data.bean.UserAddress
import com.bravarex.chat.core.data.bean.UserResult
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 合约 RPC 接口，均发往 CONTRACT 域。
 */
interface ContractApi {

    @POST(".")
    @Headers("Domain-Name: CONTRACT")
    suspend fun fetchUserResult(@Body body: ContractRequest): ContractResponse<UserResult>

    @POST(".")
    @Headers("Domain-Name: CONTRACT")
    suspend fun fetchStringResult(@Body body: ContractRequest): ContractResponse<String>

    @POST(".")
    @Headers("Domain-Name: CONTRACT")
    suspend fun fetchServerGroupInfo(@Body body: ContractRequest): ContractResponse<ServerGroupInfo.Wrapper>

    @POST(".")
    @Headers("Domain-Name: CONTRACT")
    suspend fun fetchUserAddress(@Body body: ContractRequest): ContractResponse<UserAddress.Wrapper>

    @POST(".")
    @Headers("Domain-Name: CONTRACT")
    suspend fun fetchUserAddresses(@Body body: ContractRequest): ContractResponse<UserAddress.Wrapper>

    /**
     * Same signature as fetchStringResult and fetchStringValues, so the three cannot be told apart
     * at the HTTP level.
     */
    @POST(".")
    @Headers("Domain-Name: CONTRACT")
    suspend fun fetchStringValue(@Body body: ContractRequest): ContractResponse<String>

    @POST(".")
    @Headers("Domain-Name: CONTRACT")
    suspend fun fetchStringValues(@Body body: ContractRequest): ContractResponse<String>

}
