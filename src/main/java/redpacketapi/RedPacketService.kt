package redpacketapi

import app.contract.ContractRequest
import app.contract.ContractResponse
import com.bravarex.chat.redpacket.data.bean.ReceiveInfo
import com.bravarex.chat.redpacket.data.bean.RedPacketInfo
import com.bravarex.chat.redpacket.data.bean.StatisticInfo
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The red-packet contract on the chain node (JSON-RPC on the contract domain): queries through
 * Chain33.Query and unsigned transactions through Chain33.CreateTransaction. Only the request body
 * tells the calls apart.
 */
interface RedPacketService {

    @Headers("Domain-Name: CONTRACT")
    @POST(".")
    suspend fun getRedPacketInfo(@Body request: ContractRequest): ContractResponse<RedPacketInfo>

    @Headers("Domain-Name: CONTRACT")
    @POST(".")
    suspend fun getReceiveList(@Body request: ContractRequest): ContractResponse<List<ReceiveInfo>>

    @Headers("Domain-Name: CONTRACT")
    @POST(".")
    suspend fun getReceiveRecord(@Body request: ContractRequest): ContractResponse<ReceiveInfo>

    @Headers("Domain-Name: CONTRACT")
    @POST(".")
    suspend fun getStatistic(@Body request: ContractRequest): ContractResponse<StatisticInfo>

    @Headers("Domain-Name: CONTRACT")
    @POST(".")
    suspend fun createTransaction(@Body request: ContractRequest): ContractResponse<String>
}
