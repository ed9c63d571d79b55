/*
 * Two Retrofit POSTs to the CHAT domain that take a map body with non-null values and return an
 * untyped HttpResult.
 */
package app.api

import com.seltavex.architecture.net.HttpResult
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 记录接口。
 */
@JvmSuppressWildcards
interface RecordApi {
    @POST("/app/record/focus")
    @Headers("Domain-Name: CHAT")
    suspend fun focusRecord(@Body body: Map<String, Any>): HttpResult<Any>

    @POST("/app/record/revoke")
    @Headers("Domain-Name: CHAT")
    suspend fun revokeRecord(@Body body: Map<String, Any>): HttpResult<Any>
}
