package app.contract2

import app.api.CallApi
import com.bravarex.chat.core.rtc.data.RTCTaskTO
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.ext.apiCall

/**
 * The call API as the signaling manager uses it.
 */
class RtcRepository(private val callApi: CallApi) {
    /** The call a start-call signal names, as the server knows it. */
    suspend fun checkCall(traceId: Long): Result<RTCTaskTO> = apiCall {
        callApi.checkCallContinuation(traceId)
    }
}
