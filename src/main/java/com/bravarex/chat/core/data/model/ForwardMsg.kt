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
) : Serializable
