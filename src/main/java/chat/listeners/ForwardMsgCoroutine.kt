/*
 * Forwards the fragment's forwardMsg by putting its type and content into a new chat message and
 * passing it to the forward dialog. On success the result goes to the contact selector.
 */
package chat.listeners

import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.media.VideoGalleryFragment
import com.seltavex.architecture.ext.toast

import app.ui.ForwardDialogHelper

suspend fun VideoGalleryFragment.forwardMsgCoroutine() {
    val message = this@forwardMsgCoroutine.forwardMsg!!
    // Only msgType and msg carry over; the other create arguments are blank or zero.
    val msg = ChatMessage.create("", "", 0, message.msgType, message.msg)
    val messages = arrayListOf(msg)
    ForwardDialogHelper.showForwardDialog(this@forwardMsgCoroutine, messages) { error: String?, messages: ArrayList<ChatMessage> ->
        if (error != null) {
            toast(error)
        } else {
            ARouter.getInstance().build("/main/contact_select")
                    .withSerializable("messages", messages).navigation()
        }
    }
}
