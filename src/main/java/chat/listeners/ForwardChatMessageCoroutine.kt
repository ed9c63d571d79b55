/*
 * Forwards the fragment's current chat message. It looks up the chat's contact, puts a source
 * record on a clone naming the logged-in user and that contact, and passes it to the forward
 * dialog. On success the dialog's messages go to the contact selector.
 */
package chat.listeners

import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.core.data.bean.Contact
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.contact
import com.bravarex.chat.core.data.po.MessageSource
import com.bravarex.chat.core.data.po.toFriendUser
import com.bravarex.chat.media.VideoGalleryFragment
import com.seltavex.architecture.ext.toast

import app.ui.ForwardDialogHelper

suspend fun VideoGalleryFragment.forwardChatMessageCoroutine() {
    val session = chatMessage!!
    val contactManager = this@forwardChatMessageCoroutine.contactManager
    // A nonzero channelType is read as a group chat, and zero as a one-to-one chat with a user.
    var contact: Contact = if (session.channelType != 0) {
        contactManager.getGroupInfo(session.contact ?: "")
    } else {
        contactManager.getUserInfo(session.contact ?: "", true)
    }

    val loginController = this.loginController
    val data = MessageSource.create(session.channelType, loginController.getToken() ?: "", loginController.toFriendUser().rawName, contact.id, contact.rawName)
    // The source record is set on the clone, not on chatMessage itself.
    val msg = session.clone().apply { source = data }
    val messages = arrayListOf(msg)
    // On success the selector gets the list the callback returns, not the local list. An error
    // only shows a toast.
    ForwardDialogHelper.showForwardDialog(this@forwardChatMessageCoroutine, messages) { error: String?, messages: ArrayList<ChatMessage> ->
        if (error != null) {
            toast(error)
        } else {
            ARouter.getInstance().build("/main/contact_select")
                    .withSerializable("messages", messages).navigation()
        }
    }
}
