package app.rtc.signal

import android.os.Handler
import android.os.Looper
import app.contract2.RtcRepository
import com.bravarex.chat.core.data.po.FriendUser
import com.bravarex.chat.core.data.po.isBlock
import com.bravarex.chat.core.rtc.data.RTCProto
import com.bravarex.chat.core.rtc.data.RTCTask
import com.bravarex.chat.core.rtc.data.isBusy
import com.seltavex.architecture.di.getRootScope
import app.contact.ContactManager
import jalvatra.biz.signal.Signaling.NotifyType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import chat.session.LoginController

object RtcSignalingManager {
    private val userRepository: LoginController by getRootScope().inject()
    private val callRepository: RtcRepository by getRootScope().inject()
    private val contactRepository: ContactManager by getRootScope().inject()

    val listeners = mutableListOf<RtcSignalListener>()

    /**
     * Unlimited capacity, so senders never suspend.
     */
    val protoFlow = Channel<RTCProto>(Channel.UNLIMITED)

    private var currentTask = RTCTask.EMPTY

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    // 超时后通知监听者通话结束.
    private val timeoutRunnable = Runnable {
        GlobalScope.launch(Dispatchers.Main) {
            // Reason 1 marks a timeout.
            listeners.forEach { it.onCallEnded(currentTask.caller, currentTask, 1) }
        }
    }

    init {
        // Protos are handled one at a time on the main thread, in send order.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            for (proto in protoFlow) {
                when (NotifyType.forNumber(proto.actionType)) {
                    // 我作为被呼叫方.
                    NotifyType.startCall -> {
                        val result = callRepository.checkCall(proto.traceId)
                        result.dataOrNull()?.apply {
                            val user = contactRepository.getUserInfo(caller ?: "")
                            // 拉黑.
                            if ((user as? FriendUser)?.isBlock() == true) return@apply
                            val task = toRTCTask()
                            // While a call is busy, currentTask keeps that call, yet listeners
                            // still get the new task.
                            if (!currentTask.isBusy()) currentTask = task
                            listeners.forEach { it.onCallPending(caller, task) }
                            // 超时倒计时.
                            mainHandler.postDelayed(timeoutRunnable, timeout)
                        }
                    }

                    NotifyType.acceptCall -> {
                        // An accept for another call is dropped and the loop takes the next proto.
                        if (proto.traceId != currentTask.id) continue
                        // Cancelling here stops the timeout from ending an accepted call.
                        mainHandler.removeCallbacks(timeoutRunnable)
                        listeners.forEach {
                            // apply mutates currentTask in place, so every listener receives the
                            // same object.
                            val task = currentTask.apply {
                                sdkAppId = proto.sdkAppId
                                roomId = proto.roomId
                                signature = proto.signature
                                privateMapKey = proto.privateMapKey
                            }
                            it.onCallStarted(userRepository.getToken() ?: "", task, "")
                        }
                    }

                    NotifyType.stopCall -> {
                        if (proto.traceId == currentTask.id) {
                            mainHandler.removeCallbacks(timeoutRunnable)
                            listeners.forEach { it.onCallEnded(currentTask.caller, currentTask, proto.reason) }
                        }
                        // Reset happens on every stop, even when the trace id does not match.
                        currentTask = RTCTask.EMPTY
                    }

                    else -> {}
                }
            }
        }
    }
}
