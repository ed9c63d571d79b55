/*
 * Loads a referenced message's media through MediaDecryptor. Each result is passed to a
 * ChatFileObserver built for this message and activity.
 */
package com.bravarex.chat.conversation

import app.chat.conversation.ChatFileObserver
import app.download.MediaDecryptor
import com.bravarex.chat.core.data.model.ChatMessage
import com.seltavex.architecture.base.getInstance

suspend fun ChatActivity.ReferenceObserveCoroutine(message: ChatMessage, activity: ChatActivity) {
    MediaDecryptor.loadMedia(message).observe(activity.getInstance(), ChatFileObserver(message, activity, 2))
}
