/*
 * Click handler that forwards the tapped view to onCapture, and does nothing when mIChatInputView
 * is null.
 */
package com.bravarex.chat.widget

import android.view.View

class CaptureAction(val chatInputView: ChatInputView) : (View) -> Unit {
    override fun invoke(view: View) {
        chatInputView.mIChatInputView?.onCapture(view)
    }
}
