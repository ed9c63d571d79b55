/*
 * Refreshes a single chat row when a message's send state changes. The new state goes to the
 * adapter as a "MSG_STATE" payload, so the row can be partly updated instead of fully rebound.
 */
package com.bravarex.chat.conversation

import androidx.core.os.bundleOf
import com.bravarex.chat.core.data.model.ChatMessage

internal fun ChatActivity.notifyMessageStateChanged(sendingMessage: ChatMessage, state: Int) {
    val position = mAdapter.data.indexOf(sendingMessage)
    // indexOf matches with equals. A message that is no longer in the adapter's list is ignored.
    if (position < 0) return
    mAdapter.notifyItemChanged(position, bundleOf("MSG_STATE" to state))
}
