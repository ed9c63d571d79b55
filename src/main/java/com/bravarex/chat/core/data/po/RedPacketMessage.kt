package com.bravarex.chat.core.data.po

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Links a chat message to the red packet it carries, so a packet id finds its message.
 */
@Entity(tableName = "packet_message")
data class RedPacketMessage(
    @PrimaryKey
    val msgId: String,
    val packetId: String?,
)
