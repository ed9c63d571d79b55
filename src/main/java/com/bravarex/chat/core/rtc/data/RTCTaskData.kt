package com.bravarex.chat.core.rtc.data

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReference

/**
 * A call: who calls ([caller]), audio (rtcType 1) or video (2), in a group ([groupId] not 0) or
 * not, and, once accepted, the room the call runs in.
 */
class RTCTask(
    val id: Long,
    val caller: String,
    val rtcType: Int,
    val groupId: Long,
    val invitees: List<String>,
    val createTime: Long,
    /** Milliseconds the callee has to answer. */
    val timeout: Long
) : Serializable {

    enum class Status { IDLE, WAITING, ON_CALLING }

    val status = AtomicReference(Status.WAITING)

    var sdkAppId: Int = 0
    var roomId: Int = 0
    var signature: String? = null
    var privateMapKey: String? = null

    companion object {
        @JvmField
        val EMPTY = RTCTask(0, "", 0, 0, emptyList(), 0, 0).apply { status.set(Status.IDLE) }
    }
}

/** A call as the server's check-call answers it. */
data class RTCTaskTO(
    val traceId: Long,
    val caller: String,
    val rtcType: Int,
    val groupId: Long,
    val invitees: List<String>?,
    val createTime: Long,
    /** Seconds the callee has to answer. */
    val deadline: Long
) : Serializable {

    /** Milliseconds until the call is given up. */
    val timeout: Long get() = deadline * 1000

    fun toRTCTask(): RTCTask =
        RTCTask(traceId, caller ?: "", rtcType, groupId, invitees ?: emptyList(), createTime, timeout)
}

/** A call signal as the socket brings it, handed from the processor to the signaling manager. */
data class RTCProto(
    val traceId: Long,
    val roomId: Int,
    val actionType: Int,
    val signature: String? = null,
    val privateMapKey: String? = null,
    val sdkAppId: Int = 0,
    val reason: Int = 0
)
