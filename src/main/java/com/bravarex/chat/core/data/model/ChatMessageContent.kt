package com.bravarex.chat.core.data.model

import android.content.Context
import com.bravarex.chat.core.R
import com.bravarex.chat.core.data.po.MessageContent

/**
 * The one-line text of a message, as a notification or a session list shows it: the text of
 * text, system and notification messages, a bracketed kind for everything else.
 */
fun ChatMessage.getContent(context: Context): String = messageContent(context, msgType, msg)

/** The one-line text of a message of [msgType] with [msg] (a session's last message too). */
fun messageContent(context: Context, msgType: Int, msg: MessageContent): String = when (msgType) {
    0, 1, 7 -> msg.content ?: ""
    2 -> context.getString(R.string.core_msg_type_audio)
    3 -> context.getString(R.string.core_msg_type_image)
    4 -> context.getString(R.string.core_msg_type_video)
    5 -> context.getString(R.string.core_msg_type_file) + (msg.fileName ?: "")
    6, 13 -> context.getString(R.string.core_msg_type_card)
    8 -> context.getString(R.string.core_msg_type_forward)
    9 -> context.getString(R.string.core_msg_type_call)
    10 -> context.getString(R.string.core_msg_type_transfer)
    12, 14 -> context.getString(R.string.core_msg_type_red_packet)
    else -> context.getString(R.string.core_msg_type_unknown)
}
