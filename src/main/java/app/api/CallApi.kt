package app.api

import com.bravarex.chat.core.rtc.data.RTCTaskTO
import com.seltavex.architecture.net.HttpResult
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 通话相关接口。
 */
@JvmSuppressWildcards
interface CallApi {
    /**
     * 检查通话
     */
    @POST("/call/app/check-call")
    @Headers("Domain-Name: CHAT")
    suspend fun checkCall(@Body roomId: Map<String, Any>): HttpResult<RTCTaskTO>
}
