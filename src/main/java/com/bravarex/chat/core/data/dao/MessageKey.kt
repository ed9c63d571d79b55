package com.bravarex.chat.core.data.dao

/**
 * The two ids of a stored message.
 */
data class MessageKey(
    val logId: Long,
    val msgId: String,
)
