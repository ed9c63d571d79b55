package com.bravarex.chat.core.data.bean

import java.io.Serializable

/** The server's answer to a message sent over HTTP: the log id it got and when it was stored. */
data class SendMsgReply(
    val logId: Long,
    val datetime: Long
) : Serializable
