/*
 * Click handler that calls onTransfer with the view and a fixed 1, and does nothing when
 * mIChatInputView is null.
 */
package com.bravarex.chat.widget

import android.view.View

class TransferAction(val chatInputView: ChatInputView) : (View) -> Unit {
    override fun invoke(view: View) {
        chatInputView.mIChatInputView?.onTransfer(view, 1)
    }
}
