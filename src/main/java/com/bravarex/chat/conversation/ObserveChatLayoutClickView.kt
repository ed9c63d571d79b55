/*
 * When a message view is tapped, its media is decrypted and the result is observed. The observer
 * is a ChatMediaObserver that also receives the tapped view. The observation follows the lifecycle
 * owner that getInstance derives from the chat activity.
 */
package com.bravarex.chat.conversation

import android.view.View
import app.chat.conversation.ChatMediaObserver
import com.bravarex.chat.core.data.model.ChatMessage
import com.seltavex.architecture.base.getInstance
import app.download.MediaDecryptor

internal fun observeChatLayoutClickView(
    context: ChatActivity,
    message: ChatMessage,
    v: View
) {
    MediaDecryptor.decrypt(message).observe(getInstance(context),
        ChatMediaObserver(message, context, v))
}
