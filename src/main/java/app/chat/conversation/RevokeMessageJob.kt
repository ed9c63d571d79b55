/*
 * Has the chat repository revoke a message by its channel type and log id, returning whatever that
 * call returns.
 */
package app.chat.conversation

import com.bravarex.chat.conversation.ChatViewModel
import com.bravarex.chat.core.data.model.ChatMessage

suspend fun revokeMessageJob(vm: ChatViewModel, message: ChatMessage) =
    vm.chatRepo.revokeMessage(message.channelType, message.logId)
