/*
 * When a message is tapped, its media is decrypted and the result is observed. A ChatFileObserver
 * tied to the activity and the message does the observing. The observation follows the lifecycle
 * owner that getInstance returns for the activity.
 */
package com.bravarex.chat.conversation

import app.chat.conversation.ChatFileObserver
import com.bravarex.chat.core.data.model.ChatMessage
import com.seltavex.architecture.base.getInstance
import app.download.MediaDecryptor

internal fun ChatMessage.observeChatLayoutClickMessage(context: ChatActivity) {
    MediaDecryptor.decrypt(this).observe(getInstance(context),
        ChatFileObserver(context, this))
}
