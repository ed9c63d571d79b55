package com.bravarex.chat.core.data.bean

import java.io.Serializable

/**
 * A conversation: its channel type (0 private chat, 1 group) and the id of the other side
 * (a user's address or a group's id).
 */
data class ChatTarget(
    val channelType: Int,
    val targetId: String
) : Serializable

/** Whether this is a group conversation. */
@get:JvmName("isGroupTarget")
val ChatTarget.isGroup: Boolean get() = channelType == Contact.GROUP

fun ChatTarget.isGroup(): Boolean = channelType == Contact.GROUP
