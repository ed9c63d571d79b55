/*
 * Refreshes a message's send-state indicator each time its item view attaches to a window. For
 * sent messages the indicator is shown with the current state and a click listener; for received
 * messages it is hidden. Detaching does nothing.
 */
package chat.holder

import android.view.View
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.isSendType
import com.bravarex.chat.widget.MsgStateView

class AttachStateListener(
    val message: ChatMessage,
    val stateView: MsgStateView,
    val holder: BaseChatProvider
) :
    View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        if (message.isSendType) {
            stateView.visibility = View.VISIBLE
            stateView.setMsgState(
                holder.shouldShowState(), message.channelType == 0,
                message.state, ChatItemClickListener(holder, message, 1)
            )
        } else {
            stateView.visibility = View.GONE
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
    }

}
