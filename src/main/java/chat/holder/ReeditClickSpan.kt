package chat.holder

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.bravarex.chat.core.data.model.ChatMessage

/**
 * "Edit" after a message the user recalled: puts its text back in the chat's input.
 */
class ReeditClickSpan(
    private val holder: NotificationMessageHolder,
    private val message: ChatMessage,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        holder.factory.onReedit(message)
    }

    /** The colour comes from the colour span laid over the same range. */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
