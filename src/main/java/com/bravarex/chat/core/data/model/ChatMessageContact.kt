package com.bravarex.chat.core.data.model

/** The conversation id of the message, as [contact] gives it (for Java-style callers). */
fun ChatMessage.getContact(): String = contact
