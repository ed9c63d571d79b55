package com.bravarex.chat.core.data.bean

import java.io.Serializable

/**
 * A focus (a "+1") given to a message: its log id, how many users focus it now, the conversation
 * it belongs to (null when the message is not stored here) and whether the user focuses it too.
 */
data class MsgFocus(
    val logId: Long,
    val num: Int,
    val contact: String?,
    val hasFocused: Boolean
) : Serializable
