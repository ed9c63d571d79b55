/*
 * Receives the outcome of preparing messages. A non-null error text is shown as a toast on the
 * chat activity. Otherwise the router opens the contact selection screen and passes the message
 * list as the serializable extra "messages".
 */
package com.bravarex.chat.conversation

import com.bravarex.chat.core.data.model.ChatMessage
import com.seltavex.architecture.ext.toast
import router.RouterProvider

class ContactSelectResultHandler(
    private val activity: ChatActivity
) : (String?, ArrayList<ChatMessage>) -> Unit {

    override fun invoke(errMsg: String?, messages: ArrayList<ChatMessage>) {
        if (errMsg != null) {
            activity.toast(errMsg)
        } else {
            RouterProvider.getInstance().build("/main/contact_select").withSerializable("messages", messages)
                .navigation()
        }
    }
}
