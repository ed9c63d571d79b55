package com.bravarex.chat.core.data.po

import java.io.Serializable

/**
 * A reply reference: the topic message (first message of the thread) and the message replied to.
 * Embedded in chat_message as ref_topic and ref_refId.
 */
data class Reference(
    val topic: Long,
    val ref: Long,
) : Serializable {
    /** The message replied to, once loaded (not stored with the reference). */
    @Transient
    var refMsg: com.bravarex.chat.core.data.model.ChatMessage? = null
}
