/*
 * Loads a referenced message's media through MediaDecryptor. The result is observed with the owner
 * from getInstance(), and a ChatMediaObserver bound to the clicked view handles it.
 */
package com.bravarex.chat.conversation

import android.view.View
import app.chat.conversation.ChatMediaObserver
import app.download.MediaDecryptor
import com.bravarex.chat.core.data.model.ChatMessage
import com.seltavex.architecture.base.getInstance

suspend fun ChatActivity.ReferenceClickCoroutine(message: ChatMessage, activity: ChatActivity, view: View) {
    MediaDecryptor.loadMedia(message).observe(activity.getInstance(), ChatMediaObserver(activity, view, message))
}
