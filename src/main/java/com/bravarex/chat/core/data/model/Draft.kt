package com.bravarex.chat.core.data.model

import com.bravarex.chat.core.data.po.Reference
import java.io.Serializable

/**
 * Unsent input of a chat: the text, the members mentioned in it (address to name), the message
 * being replied to, and when it was saved.
 */
data class Draft(
    val text: String,
    val aitInfo: Map<String, String>?,
    val reference: Reference?,
    val time: Long,
) : Serializable
