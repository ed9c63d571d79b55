package com.bravarex.chat.core.data.bean

import com.bravarex.chat.core.data.model.ChatMessage

/** What an in-process message event (MessageSubscription) tells its subscribers. */
enum class Option {
    ADD_MSG,
    REMOVE_MSG,
    UPDATE_CONTENT,
    UPDATE_STATE,
    UPDATE_PROGRESS,
    REVOKE_MSG,
    UPDATE_FOCUS,
}

/**
 * One message event: the [option] and its [payload], a ChatMessage for every option but
 * UPDATE_FOCUS (a MsgFocus).
 */
data class MessageOption(
    val option: Option,
    val payload: Any,
)

/** The payload as a message; throws for UPDATE_FOCUS events. */
val MessageOption.message: ChatMessage
    get() = payload as ChatMessage
