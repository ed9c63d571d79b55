/*
 * Click handler that forwards the tapped view to onRedPacket, and does nothing when
 * mIChatInputView is null.
 */
package com.bravarex.chat.widget

import android.view.View

class RedPacketAction(val chatInputView: ChatInputView) : (View) -> Unit {
    override fun invoke(view: View) {
        chatInputView.mIChatInputView?.onRedPacket(view)
    }
}
