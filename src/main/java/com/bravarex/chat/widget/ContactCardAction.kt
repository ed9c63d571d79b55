package com.bravarex.chat.widget

import android.view.View

class ContactCardAction(private val chatInputView: ChatInputView) : (View) -> Unit {
    /**
     * No-op if mIChatInputView is null; the chat screen offers a friend's or a group's card.
     */
    override fun invoke(view: View) {
        chatInputView.mIChatInputView?.onContactCard(view)
    }
}
