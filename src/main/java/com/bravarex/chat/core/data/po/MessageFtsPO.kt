package com.bravarex.chat.core.data.po

import androidx.room.Entity
import androidx.room.Fts4
import androidx.room.FtsOptions

/**
 * The FTS4 index over chat_message (content table), kept in step by triggers. Only queried
 * through joins in the search DAO; this class names the table's columns.
 */
@Fts4(contentEntity = MessagePO::class, tokenizer = "mmicu", order = FtsOptions.Order.DESC)
@Entity(tableName = "chat_message_fts")
data class MessageFtsPO(
    val logId: Long,
    val msgId: String,
    val channelType: Int,
    val from: String,
    val target: String,
    val datetime: Long,
    val state: Int,
    val msgType: Int,
    val msg: String,
    val source: String?,
    val searchKey: String,
)
