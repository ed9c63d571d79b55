package com.bravarex.chat.conversation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.logic.MessageSender
import app.chat.logic.MessageSubscription
import com.bravarex.chat.core.data.bean.Option
import com.bravarex.chat.core.data.model.contact
import app.contact.ContactManager
import app.contract2.ChatRepository
import app.contract2.GroupRepository
import app.model.MuteParams
import app.storage.ChatConstants
import chat.session.LoginController
import com.bravarex.chat.core.data.ChatDatabase
import com.bravarex.chat.core.data.bean.Contact
import com.bravarex.chat.core.data.bean.MsgFocus
import com.bravarex.chat.core.data.bean.GroupUserTO
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.po.MessageContent
import com.bravarex.chat.core.data.po.MessageFocusUser
import com.bravarex.chat.core.data.po.Reference
import com.alibaba.android.arouter.launcher.ARouter
import com.seltavex.architecture.Arch
import com.seltavex.architecture.mvvm.LoadingViewModel
import jalvatra.biz.Biz
import kotlinx.coroutines.launch

/**
 * The state of one chat: [channelType] 0 with the friend [target] (an address), 1 with the group
 * [target] (its id). Messages come from the chat database, a page at a time, oldest first;
 * sending goes through the message sender, which stores the message before it delivers it. The
 * login (current user, token, server info) is the delegate's.
 */
class ChatViewModel internal constructor(
    delegate: LoginController,
    val chatRepo: ChatRepository,
    val groupRepo: GroupRepository,
    val contactManager: ContactManager,
    internal val messageSender: MessageSender,
    val database: ChatDatabase,
    val channelType: Int,
    val target: String,
) : LoadingViewModel(), LoginController by delegate {

    /** The messages shown, oldest first. */
    val messages = MutableLiveData<List<ChatMessage>>(emptyList())

    /** The friend or the group of this chat, once looked up. */
    val contact = MutableLiveData<Contact>()

    /** A tip to show, as a string resource id. */
    val selectedIndex = MutableLiveData<Int>()

    /** The member to mute, once the mute may go ahead; the mute-time popup opens for it. */
    val contactState = MutableLiveData<MuteParams>()

    /** The member as the server sent it back after a mute. */
    val groupUser = MutableLiveData<GroupUserTO>()

    /** The message picked from a message's popup menu, to reply to. */
    val selectedMessage = MutableLiveData<ChatMessage>()

    /** A message shown whose send state changed (the ack came, or the send failed): its row is redrawn. */
    val stateChanged = MutableLiveData<ChatMessage>()

    /** Multi-select mode: each row shows its check box. */
    var isShowPhotoChooseBox: Boolean = false

    init {
        // a message of this chat that arrives, or is revoked, while it is open
        MessageSubscription.subscribe(this) { option ->
            // a message was focused: its row shows the new count
            (option.payload as? MsgFocus)?.let { focus -> messages.value = messages.value?.onEach { if (it.logId == focus.logId) it.focusNum = focus.num } }
            val message = option.payload as? ChatMessage
            if (message == null || message.channelType != channelType || message.contact != target) return@subscribe
            val shown = messages.value ?: emptyList()
            when (option.option) {
                Option.ADD_MSG -> if (message !in shown) viewModelScope.launch {
                    lookUpSenders(listOf(message))
                    messages.value = (messages.value ?: emptyList()) + message
                }
                Option.REVOKE_MSG -> messages.value = shown.map { if (it == message) message else it }
                Option.UPDATE_STATE -> shown.find { it == message }?.let {
                    it.logId = message.logId
                    it.datetime = message.datetime
                    it.state = message.state
                    stateChanged.value = it
                }
                else -> {}
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        MessageSubscription.unsubscribe(this)
    }

    /** The current user's address (messages are sent from it). */
    fun userId(): String? = current.value?.address

    /** Loads the page of messages older than [before] and puts it in front of those shown. */
    fun loadMessages(before: Long = Long.MAX_VALUE) {
        viewModelScope.launch {
            val page = database.messageDao()
                .getOlderMessagesWithFocus(target, channelType, before, ChatConstants.PAGE_SIZE)
            lookUpSenders(page)
            messages.value = page.reversed() + (messages.value ?: emptyList())
        }
    }

    /** In a group, the member who sent each of [list] (its name shows on the row). */
    private suspend fun lookUpSenders(list: List<ChatMessage>) {
        if (channelType == 1) list.forEach { it.sender = contactManager.getGroupUserInfo(target, it.from) }
    }

    /** Looks up the friend or the group of this chat. */
    fun loadContact() {
        viewModelScope.launch {
            runCatching {
                if (channelType == 1) contactManager.getGroupInfo(target) else contactManager.getUserInfo(target)
            }.onSuccess { contact.value = it }
        }
    }

    /**
     * Sends [text] to the chat server [url] and shows it at once as sending. It mentions the group
     * members [atList] and quotes the message picked to reply to ([selectedMessage]), which is let go.
     */
    fun sendText(url: String, text: String, atList: List<String>? = null): ChatMessage {
        val message = ChatMessage.create(
            userId() ?: "", target, channelType, Biz.MsgType.Text_VALUE, MessageContent.text(text).apply { this.atList = atList }
        )
        message.reference = reference()
        if (message.reference != null) selectedMessage.value = null
        messages.value = (messages.value ?: emptyList()) + message
        messageSender.send(url, message)
        return message
    }

    /** The quote of the message picked to reply to: its thread's first message and itself. */
    fun reference(): Reference? = selectedMessage.value?.let { Reference(it.reference?.topic ?: it.logId, it.logId) }

    /** The chat was read: its session's unread count is cleared. */
    suspend fun markRead() {
        database.recentSessionDao().updateUnread(0, target, channelType)
    }

    /** Sends a message with a file (image, video, file) to the chat server [url]. */
    fun sendFile(url: String, message: ChatMessage) {
        messages.value = (messages.value ?: emptyList()) + message
        messageSender.send(url, message)
    }

    /** Sends a message that failed again. */
    fun resend(url: String, message: ChatMessage) {
        messageSender.send(url, message)
    }

    /** Deletes [list] from the chat database and from the screen. */
    fun deleteMessages(list: List<ChatMessage>) {
        viewModelScope.launch {
            list.forEach { database.messageDao().deleteMessageInTransaction(it.msgId, it.logId, it.channelType) }
            messages.value = (messages.value ?: emptyList()) - list.toSet()
        }
    }

    /**
     * The users who focused a message: those of [logId], or of the message last selected when it
     * is null. [uid] narrows the list to one user.
     */
    suspend fun queryMessageFocus(logId: Long?, uid: String?): List<MessageFocusUser> {
        val id = logId ?: selectedMessage.value?.logId ?: return emptyList()
        return database.focusUserDao().getFocusUsersByLogId(id).filter { uid == null || it.uid == uid }
    }

    /** Asks the group member [address] of the group [gid] to become a friend. */
    fun buildFriendRequest(gid: Long, address: String) {
        ARouter.getInstance().build("/main/add_friend")
            .withString("address", address)
            .withLong("groupId", gid)
            .navigation()
    }

    /** Where voice messages play: 0 the speaker, 2 the receiver (kept across chats). */
    fun channelState(): AudioChannel = AudioChannel

    /** The audio output of voice messages, stored in the app's preferences. */
    object AudioChannel {
        private val prefs get() = Arch.context.getSharedPreferences("chat_audio", Context.MODE_PRIVATE)

        var mode: Int
            get() = prefs.getInt("audio_mode", 0)
            set(value) = prefs.edit().putInt("audio_mode", value).apply()
    }

}
