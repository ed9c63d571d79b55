package app.listener

import android.content.Context
import com.bravarex.chat.conversation.ChatViewModel
import com.bravarex.chat.core.data.model.ChatMessage
import com.qmuiteam.qmui.widget.popup.QMUIBasePopup

/**
 * What the options of a message's long-press menu act on: the chat's [viewModel], the menu
 * [popup] (each option closes it), and the long-pressed [message].
 */
class MessageMenuContext(
    val mContext: Context,
    val viewModel: ChatViewModel,
    val popup: QMUIBasePopup<*>,
    val message: ChatMessage?,
) {
    /** The message the menu was opened on; options that need one do nothing without it. */
    val selection: ChatMessage? get() = message
}
