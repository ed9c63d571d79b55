package com.bravarex.chat.conversation

import com.bravarex.chat.core.data.model.ChatMessage

/**
 * Requests focus on [message] through the chat repository.
 */
internal suspend fun ChatViewModel.requestFocusCoroutine(message: ChatMessage) =
    chatRepo.requestFocus(message.channelType, message.logId)
