package com.bravarex.chat.core.data.model

import com.bravarex.chat.core.data.po.MessageContent
import java.io.Serializable

/**
 * One message inside a forwarded batch (MessageContent.forwardLogs): who sent it, its type and
 * content, and when.
 */
data class ForwardMsg(
    var avatar: String,
    var name: String,
    var msgType: Int,
    var msg: MessageContent,
    var datetime: Long,
) : Serializable {
    /** Whether the forward list shows this entry's time above it (set by the list, not stored). */
    @Transient
    var showTime: Boolean = false
}

/** This message as one entry of a forwarded batch; the sender is shown by [name] and [avatar]. */
fun ChatMessage.toForwardMsg(avatar: String = "", name: String = from): ForwardMsg =
    ForwardMsg(avatar, name, msgType, msg, datetime)
