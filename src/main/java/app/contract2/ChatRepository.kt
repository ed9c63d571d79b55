package app.contract2

import app.api.RecordApi
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.ext.apiCall

class ChatRepository(private val chatApi: RecordApi) {
    /**
     * Same type and logId map as focusRecord; apiCall wraps the response.
     */
    suspend fun revokeMessage(type: Int, logId: Long): Result<Any> = apiCall {
        chatApi.revokeRecord(mapOf("type" to type, "logId" to logId))
    }

    /** Focuses the message [logId] of the chat type [type]; its chat hears of it as a focus signal. */
    suspend fun requestFocus(type: Int, logId: Long): Result<Any> = apiCall {
        chatApi.focusMessageContinuation(type, logId)
    }
}
