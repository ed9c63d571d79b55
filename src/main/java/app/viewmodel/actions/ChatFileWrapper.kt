/*
 * Serializable holder pairing a chat message list with refresh and noMore flags.
 */
package app.viewmodel.actions

import com.bravarex.chat.core.data.model.ChatMessage
import java.io.Serializable

data class ChatFileWrapper(
    val list: List<ChatMessage>,
    val refresh: Boolean,
    val noMore: Boolean
) : Serializable
