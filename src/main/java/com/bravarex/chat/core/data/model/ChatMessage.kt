package com.bravarex.chat.core.data.model

import com.bravarex.chat.core.data.po.MessageContent
import com.bravarex.chat.core.data.po.MessagePO
import com.bravarex.chat.core.data.po.MessageSource
import com.bravarex.chat.core.data.po.Reference
import java.io.Serializable
import java.util.UUID

/**
 * A chat message as the screens and the sending code use it: the chat_message row plus what only
 * lives in memory (focus count from the view, search snippet, upload progress, selection).
 */
class ChatMessage(
    var logId: Long,
    var msgId: String,
    val channelType: Int,
    val from: String,
    val target: String,
    var datetime: Long,
    var state: Int,
    var msgType: Int,
    var msg: MessageContent,
    var source: MessageSource?,
    var reference: Reference?,
) : Serializable, Cloneable {

    /** How many users focused this message; null when nobody did. */
    var focusNum: Int? = null

    /** The FTS snippet of a search hit. */
    var matchSnippet: String? = null

    var progress: Float = 0f

    var notify: Boolean = true

    var isSelected: Boolean = false

    var showTime: Boolean = false

    /** Who sent it, once looked up (not stored). */
    var sender: com.bravarex.chat.core.data.bean.Contact? = null

    public override fun clone(): ChatMessage {
        return (super.clone() as ChatMessage).also { it.msg = msg.copy() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessage) return false
        return msgId == other.msgId
    }

    override fun hashCode(): Int = msgId.hashCode()

    override fun toString(): String {
        return "ChatMessage(logId=$logId, msgId='$msgId', channelType=$channelType, from='$from', target='$target', datetime=$datetime, state=$state, msgType=$msgType)"
    }

    companion object {
        /** A new outgoing message: logId 0 until the server confirms it, state 0 (sending). */
        @JvmStatic
        fun create(from: String, target: String, channelType: Int, msgType: Int, msg: MessageContent, source: MessageSource? = null): ChatMessage {
            return ChatMessage(0, UUID.randomUUID().toString(), channelType, from, target, System.currentTimeMillis(), 0, msgType, msg, source, null)
        }
    }
}

fun ChatMessage.toMessagePO(): MessagePO {
    return MessagePO(logId, msgId, channelType, from, target, datetime, state, msgType, msg, source, reference)
}

fun MessagePO.toChatMessage(): ChatMessage {
    return ChatMessage(logId, msgId, channelType, from, target, datetime, state, msgType, msg, source, reference)
}
