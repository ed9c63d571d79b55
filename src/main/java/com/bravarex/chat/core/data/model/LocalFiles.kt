package com.bravarex.chat.core.data.model

import com.bravarex.chat.core.data.po.MessageContent
import java.io.File

/** Whether the media of this content is on this device (its local path names an existing file). */
private fun MessageContent.hasLocalFile(): Boolean {
    val path = localUrl
    if (path.isNullOrEmpty()) return false
    if (path.startsWith("content://")) return true
    return File(path).exists()
}

/** Whether the media of [message] is on this device. */
fun localExists(message: ChatMessage): Boolean = message.msg.hasLocalFile()

/** Whether the media of this forwarded message is on this device. */
fun ForwardMsg.localExists(): Boolean = msg.hasLocalFile()
