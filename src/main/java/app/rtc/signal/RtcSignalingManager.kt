/*
 * Turns incoming signaling messages into changes to the current call and into listener callbacks.
 * Messages queued in protoFlow are read one at a time by a single coroutine on the main thread.
 * That coroutine checks and stores the current call, starts or cancels a timeout, and calls every
 * listener in turn. currentTask ties the steps together: accept and stop messages act only when
 * their trace id matches its id.
 */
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
    // Looked up at each use: the manager is made at the program's start (its listener is added
    // there) and outlives a Koin that is started anew.
    private val userRepository: LoginController get() = getRootScope().get()
    private val callRepository: RtcRepository get() = getRootScope().get()
    private val contactRepository: ContactManager get() = getRootScope().get()

    /**
     * Listeners are called in list order, and each suspend callback finishes before the next
     * listener is called.
     */
    val listeners = mutableListOf<RtcSignalListener>()

    /**
     * Unlimited capacity, so senders never suspend; the loop started in init reads the messages in
     * the order they were sent.
     */
    val protoFlow = Channel<RTCProto>(Channel.UNLIMITED)

    /**
     * RTCTask.EMPTY marks that no call is active, and isBusy decides whether a new incoming call
     * replaces this task.
     */
    private var currentTask = RTCTask.EMPTY

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    // 超时后通知监听者通话结束.
    private val timeoutRunnable = Runnable {
        GlobalScope.launch(Dispatchers.Main) {
            val task = currentTask
            currentTask = RTCTask.EMPTY
            // A timeout passes reason 1, while a stop message passes the reason it carries.
            listeners.forEach { it.onCallEnded(task.caller, task, 1) }
        }
    }

    init {
        // Main.immediate keeps this loop, like the timeout coroutine, on the main thread, so every
        // shown change to currentTask happens there.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            for (proto in protoFlow) {
                // Action numbers that forNumber does not know give null and fall to the empty else
                // branch.
                when (NotifyType.forNumber(proto.actionType)) {
                    // 我作为被呼叫方.
                    NotifyType.startCall -> {
                        val result = callRepository.checkCall(proto.traceId)
                        result.dataOrNull()?.apply {
                            val user = contactRepository.getUserInfo(caller ?: "")
                            // 拉黑.
                            if ((user as? FriendUser)?.isBlock() == true) return@apply
                            val task = toRTCTask()
                            // While busy, a second call still reaches listeners as pending but
                            // does not replace currentTask. No timeout is posted for it, and its
                            // later accept or stop is ignored. For example, busy with trace B when
                            // a start for A arrives: listeners hear of A, and currentTask stays B.
                            if (!currentTask.isBusy()) currentTask = task
                            listeners.forEach { it.onCallPending(caller, task) }
                            // 超时倒计时.
                            if (currentTask === task) mainHandler.postDelayed(timeoutRunnable, timeout)
                        }
                    }

                    NotifyType.acceptCall -> {
                        // continue moves on to the next message, so an accept for any call other
                        // than the current one does nothing.
                        if (proto.traceId != currentTask.id) continue
                        mainHandler.removeCallbacks(timeoutRunnable)
                        // The room fields are set on currentTask itself, so every listener
                        // receives the same object.
                        val task = currentTask.apply {
                            sdkAppId = proto.sdkAppId
                            roomId = proto.roomId
                            signature = proto.signature
                            privateMapKey = proto.privateMapKey
                        }
                        // A missing token is passed as an empty string, and the last argument is
                        // always empty here.
                        listeners.forEach { it.onCallStarted(userRepository.getToken() ?: "", task, "") }
                    }

                    NotifyType.stopCall -> {
                        // A stop for another trace id leaves the current call and its timeout
                        // untouched.
                        if (proto.traceId == currentTask.id) {
                            mainHandler.removeCallbacks(timeoutRunnable)
                            listeners.forEach { it.onCallEnded(currentTask.caller, currentTask, proto.reason) }
                            // Reset happens only when the trace id matches.
                            currentTask = RTCTask.EMPTY
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
