/*
 * Click handler that forwards the tapped view to onSelectMedia, and does nothing when
 * mIChatInputView is null.
 */
package com.bravarex.chat.widget

import android.view.View

class SelectMediaAction(
    private val chatInputView: ChatInputView
) : (View) -> Unit {
    override fun invoke(view: View) {
        chatInputView.mIChatInputView?.onSelectMedia(view)
    }
}
