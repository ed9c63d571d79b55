/*
 * Copies the message's text content to the clipboard as plain text labelled "message", shows a
 * confirmation toast and closes the popup.
 */
package app.listener

import android.content.ClipData
import com.bravarex.chat.R
import com.bravarex.chat.core.data.model.ChatMessage
import com.seltavex.architecture.ext.getClipboardManager
import com.seltavex.architecture.ext.toast

class CopyMessageAction(
    private val message: ChatMessage,
    private val definition: MessageMenuContext
) : () -> Unit {
    override fun invoke() {
        val cd = ClipData.newPlainText("message", message.msg.content)
        // If no clipboard manager comes back, the copy is skipped, but the toast and dismissal
        // still happen.
        definition.mContext.getClipboardManager()?.setPrimaryClip(cd)
        definition.mContext.toast(R.string.chat_tips_copy_message_content)
        definition.popup.dismiss()
    }
}
