package com.bravarex.chat.core.data.po

import java.io.Serializable

/**
 * Where a forwarded message came from: the original channel and the two ends of that chat.
 */
data class MessageSource(
    val channelType: Int,
    val from: SourceUser,
    val target: SourceUser,
) : Serializable {

    companion object {
        @JvmStatic
        fun create(channelType: Int, fromId: String, fromName: String, targetId: String, targetName: String): MessageSource {
            return MessageSource(channelType, SourceUser(fromId, fromName), SourceUser(targetId, targetName))
        }
    }
}

data class SourceUser(
    val id: String,
    val name: String,
) : Serializable
