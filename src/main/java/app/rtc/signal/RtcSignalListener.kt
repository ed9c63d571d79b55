/*
 * Callbacks a listener gets when an incoming call is pending, started or ended; each one suspends.
 */
package app.rtc.signal

import com.bravarex.chat.core.rtc.data.RTCTask

interface RtcSignalListener {

    suspend fun onCallPending(caller: String, task: RTCTask)

    suspend fun onCallStarted(token: String, task: RTCTask, extra: String)

    suspend fun onCallEnded(caller: String, task: RTCTask, reason: Int)

}
