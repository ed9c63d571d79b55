/*
 * Click handler that forwards the tapped view to onSelectFile, and does nothing when
 * mIChatInputView is null.
 */
package com.bravarex.chat.widget

import android.view.View

class SelectFileAction(val chatInputView: ChatInputView) : (View) -> Unit {
    override fun invoke(view: View) {
        chatInputView.mIChatInputView?.onSelectFile(view)
    }
}
