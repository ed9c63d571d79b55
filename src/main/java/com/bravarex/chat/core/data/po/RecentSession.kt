package com.bravarex.chat.core.data.po

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bravarex.chat.core.data.model.Draft

/**
 * A row of recent_session: one chat in the session list with its last message, unread count,
 * whether the user was mentioned (beAt, with the mentioning msgIds) and the draft.
 */
@Entity(tableName = "recent_session")
data class RecentSession(
    @PrimaryKey
    val id: String,
    val channelType: Int,
    var unread: Int,
    var beAt: Boolean,
    val atMessages: List<String>,
    var draft: Draft?,
    @Embedded(prefix = "msg_")
    val msg: RecentMsg,
)

/**
 * The last message of a session, embedded in recent_session as msg_*.
 */
data class RecentMsg(
    val logId: Long,
    val from: String,
    val target: String,
    val datetime: Long,
    val state: Int,
    val msgType: Int,
    val msg: MessageContent,
)
