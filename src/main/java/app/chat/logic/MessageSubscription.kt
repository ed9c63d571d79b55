/*
 * Acts as an in-process event bus for chat messages. The add, remove and update calls wrap a
 * message in a MessageOption and queue it on an unbounded channel. One main-thread coroutine
 * drains that channel in order, passing each option first to every registered SendChannel and then
 * to every subscribed callback. For ADD_MSG it also decides whether notifyHandler should raise a
 * local notification. Confirmations travel separately through confirmChannel.
 */
package app.chat.logic

import android.content.Context
import android.os.Bundle
import app.chat.confirm.ConfirmMessage
import app.contact.ContactManager
import app.chat.listener.MessageListener
import chat.session.LoginController
import app.chat.message.MessageType
import app.storage.ChatConstants
import com.bravarex.chat.core.data.bean.MessageOption
import com.bravarex.chat.core.data.bean.Option
import com.bravarex.chat.core.data.bean.message
import com.bravarex.chat.core.data.bean.noDisturb
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.contact
import com.bravarex.chat.core.data.model.isSendType
import com.seltavex.architecture.di.rootScope
import com.seltavex.architecture.util.ActivityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.HashSet
import jalvatra.biz.Biz

/**
 * 消息订阅处理
 */
object MessageSubscription : MessageListener {

    /**
     * Gives Java callers a static getter for the object.
     */
    @JvmStatic
    val instance: MessageSubscription get() = this

    /**
     * These lazies use LazyThreadSafetyMode.NONE and are read only by the main-thread consumer
     * below, so each dependency is looked up the first time it is needed there.
     */
    private val appContext: Context by lazy(LazyThreadSafetyMode.NONE) {
        rootScope.get<Context>()
    }

    private val sessionLazy: Lazy<LoginController>

    init {
        sessionLazy = lazy(LazyThreadSafetyMode.NONE) { rootScope.get() }
    }

    /**
     * 用户信息
     */
    private val contactRepoLazy: Lazy<ContactManager>

    init {
        contactRepoLazy = lazy(LazyThreadSafetyMode.NONE) { rootScope.get() }
    }

    /**
     * 事件操作
     */
    private val optionChannel = Channel<MessageOption>(Channel.UNLIMITED)

    /**
     * 事件操作监听
     */
    private val optionListeners = mutableMapOf<Any, (MessageOption) -> Unit>()

    /**
     * 事件操作通道
     */
    private val optionChannels = mutableMapOf<Any, SendChannel<MessageOption>>()

    /**
     * 消息确认通道
     */
    val confirmChannel = Channel<ConfirmMessage>(Channel.UNLIMITED)

    val processedIds = Collections.synchronizedSet(HashSet<Long>())

    /** 本地通知回调 */
    var notifyHandler: (suspend (ChatMessage) -> Unit)? = null

    init {
        // On Dispatchers.Main, every SendChannel and callback receives options on the main thread,
        // one at a time, in the order they were queued.
        GlobalScope.launch(Dispatchers.Main) {
            launch {
                for (option in optionChannel) {
                    // trySend does not wait, so a forwarding channel that cannot take an option at
                    // once loses only that option.
                    optionChannels.forEach {
                        it.value.trySend(option)
                    }
                    optionListeners.forEach {
                        it.value(option)
                    }
                    if (option.option == Option.ADD_MSG) {
                        val isTopActivity =
                            ActivityUtils.isActivityTop(appContext, "com.bravarex.chat.app.MainActivity")
                        val isBackground = ActivityUtils.isBackground()
                        // 后台时，或不在主界面且不在该会话中时才需要通知
                        val needNotify = isBackground ||
                                (isTopActivity.not() && option.message.contact != ChatConstants.currentChatTarget)
                        // Beyond needNotify, this skips sent messages, messages with notify off,
                        // RTC calls, and servers with notifications disabled.
                        if (needNotify && !option.message.isSendType &&
                            option.message.notify && option.message.msgType != Biz.MsgType.RTCCall_VALUE &&
                            option.option == Option.ADD_MSG && sessionLazy.value.getServerInfo().isNotifyEnabled()
                        ) {
                            // channelType 0 looks up the sender's user info, and any other value
                            // looks up the target's group.
                            val contact = if (option.message.channelType == 0) {
                                contactRepoLazy.value.getUserInfo(option.message.from, true)
                            } else {
                                contactRepoLazy.value.getGroupInfo(option.message.target)
                            }
                            // A contact or group marked no-disturb suppresses the notification.
                            if (contact.noDisturb.not()) {
                                notifyHandler?.invoke(option.message)
                            }
                        }
                    }
                }
            }
        }
    }

    /** [owner] gets every option on the main thread until it is unsubscribed. */
    fun subscribe(owner: Any, listener: (MessageOption) -> Unit) {
        // Registering the same owner again replaces its earlier listener.
        optionListeners[owner] = listener
    }

    fun unsubscribe(owner: Any) {
        optionListeners.remove(owner)
    }

    fun removeMessage(message: ChatMessage) {
        val option = MessageOption(Option.REMOVE_MSG, message)
        // On the unbounded channel, trySend never waits for space, so non-suspending code can
        // queue options.
        optionChannel.trySend(option)
    }

    fun sendOption(option: Option, payload: Any) {
        val messageOption = MessageOption(option, payload)
        optionChannel.trySend(messageOption)
    }

    suspend fun addMessage(message: ChatMessage) {
        val option = MessageOption(Option.ADD_MSG, message)
        // send suspends only in form here, since the unbounded channel always has space.
        optionChannel.send(option)
    }

    fun updateContent(message: ChatMessage) {
        val option = MessageOption(Option.UPDATE_CONTENT, message)
        optionChannel.trySend(option)
    }

    fun updateState(message: ChatMessage) {
        val option = MessageOption(Option.UPDATE_STATE, message)
        optionChannel.trySend(option)
    }

    override fun onMessageConfirm(seqIdentifier: String?, type: MessageType, extra: Bundle?) {
        // Queuing from a main-thread coroutine lets callers on any thread return at once.
        GlobalScope.launch(Dispatchers.Main) { confirmChannel.send(ConfirmMessage(seqIdentifier, type, extra)) }
    }
}
