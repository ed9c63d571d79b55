/*
 * Declares the Retrofit suspend calls for mnemonic backup: fetching the backup, binding and
 * querying an email or phone, sending codes, retrieving or exporting by email or phone, and
 * editing the mnemonic. Every method is a POST with the header Domain-Name: CENTRALIZED. All but
 * one take a free-form map body, so each caller chooses the field names. @JvmSuppressWildcards
 * stops Map<String, Any?> from compiling to a wildcard type, which Retrofit rejects for parameter
 * types. Results come wrapped in HttpResult, and calls typed HttpResult<Any> leave the payload
 * untyped.
 */
package app.api

import com.bravarex.chat.core.data.bean.BackupMnemonic
import com.seltavex.architecture.net.HttpResult
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 备份助记词相关接口。
 */
@JvmSuppressWildcards
interface BackupApi {
    /**
     * 拉取备份助记词
     */
    @POST("/backup/get-address")
    @Headers("Domain-Name: CENTRALIZED")
    suspend fun getBackupAddress(@Body body: Map<String, Any?>): HttpResult<BackupMnemonic>

    /**
     * 绑定邮箱
     */
    @POST("/backup/email-binding")
    @Headers("Domain-Name: CENTRALIZED")
    suspend fun bindEmail(@Body body: Map<String, Any?>): HttpResult<Any>

    /**
     * Same body and result types as bindEmail but on the v2 path; the two are separate endpoints,
     * not aliases.
     */
    @POST("/backup/v2/email-binding")
    @Headers("Domain-Name: CENTRALIZED")
    suspend fun bindEmailV2(@Body body: Map<String, Any?>): HttpResult<Any>

    /**
     * 查询邮箱
     */
    @POST("/backup/email-query")
    @Headers("Domain-Name: CENTRALIZED")
    suspend fun queryEmail(@Body body: Map<String, Any?>): HttpResult<Map<String, Any>>

    /**
     * 绑定手机
     */
    @POST("/backup/phone-binding")
    @Headers("Domain-Name: CENTRALIZED")
    suspend fun bindPhone(@Body body: Map<String, Any?>): HttpResult<Any>

    /**
     * v2 counterpart of bindPhone with the same signature.
     */
    @POST("/backup/v2/phone-binding")
    @Headers("Domain-Name: CENTRALIZED")
    suspend fun bindPhoneV2(@Body body: Map<String, Any?>): HttpResult<Any>

    /**
     * 查询手机
     */
    @POST("/backup/phone-query")
    @Headers("Domain-Name: CENTRALIZED")
    suspend fun queryPhone(@Body body: Map<String, Any?>): HttpResult<Map<String, Any>>

    /**
     * Returns BackupMnemonic, like getBackupAddress and retrieveByPhone.
     */
    @POST("/backup/v2/email-retrieve")
    @Headers("Domain-Name: CENTRALIZED")
    suspend fun retrieveByEmail(@Body body: Map<String, Any?>): HttpResult<BackupMnemonic>

    @POST("/backup/v2/phone-retrieve")
    @Headers("Domain-Name: CENTRALIZED")
    suspend fun retrieveByPhone(@Body body: Map<String, Any?>): HttpResult<BackupMnemonic>

    @POST("/backup/v2/email-send")
    @Headers("Domain-Name: CENTRALIZED")
    suspend fun sendEmailCode(@Body body: Map<String, Any?>): HttpResult<Any>

    @POST("/backup/v2/phone-send")
    @Headers("Domain-Name: CENTRALIZED")
    suspend fun sendPhoneCode(@Body body: Map<String, Any?>): HttpResult<Any>

    /**
     * The only method without a body, so Retrofit sends this POST with an empty body.
     */
    @POST("/backup/address-retrieve")
    @Headers("Domain-Name: CENTRALIZED")
    suspend fun retrieveBackupAddress(): HttpResult<BackupMnemonic>

    @POST("/backup/v2/email-export")
    @Headers("Domain-Name: CENTRALIZED")
    suspend fun exportEmail(@Body body: Map<String, Any?>): HttpResult<Any>

    @POST("/backup/v2/phone-export")
    @Headers("Domain-Name: CENTRALIZED")
    suspend fun exportPhone(@Body body: Map<String, Any?>): HttpResult<Any>

    @POST("/backup/edit-mnemonic")
    @Headers("Domain-Name: CENTRALIZED")
    suspend fun editMnemonic(@Body body: Map<String, Any?>): HttpResult<Any>

}
