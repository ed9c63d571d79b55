/*
 * Defers a message click as a no-argument function. Invoking it later passes the stored view and
 * message to the provider's onMessageClick.
 */
package com.bravarex.chat.conversation

import android.view.View
import com.bravarex.chat.core.data.model.ChatMessage
import chat.holder.BaseChatProvider

class MessageClickAction(private val item: BaseChatProvider, private val view: View,
                         private val message: ChatMessage) : (() -> Unit) {
    override fun invoke() {
        item.onMessageClick(view, message)
    }
}
