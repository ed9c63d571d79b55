package com.bravarex.chat.core.data.po

import androidx.room.Entity

/**
 * One user who marked (focused) a group message.
 */
@Entity(tableName = "message_focus_user", primaryKeys = ["logId", "uid"])
data class MessageFocusUser(
    val logId: Long,
    val uid: String,
    val datetime: Long,
)
