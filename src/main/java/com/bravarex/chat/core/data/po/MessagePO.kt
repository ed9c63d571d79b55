package com.bravarex.chat.core.data.po

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index

/**
 * A row of chat_message. logId is the server's id (0 until the server confirmed the message),
 * msgId the client's id. searchKey is the text the full-text table indexes.
 */
@Entity(
    tableName = "chat_message",
    primaryKeys = ["logId", "msgId"],
    indices = [Index(value = ["logId"], name = "index_logId"), Index(value = ["msgId"], name = "index_msgId", unique = true)]
)
data class MessagePO(
    val logId: Long,
    val msgId: String,
    val channelType: Int,
    val from: String,
    val target: String,
    val datetime: Long,
    val state: Int,
    val msgType: Int,
    val msg: MessageContent,
    val source: MessageSource?,
    @Embedded(prefix = "ref_")
    val reference: Reference?,
) {
    var searchKey: String = msg.content ?: msg.fileName ?: ""
}
