/*
 * Acts as the forward dialog's callback. An error message is shown as a toast on the chat
 * activity. Otherwise the contact selection route opens, with the messages attached under the
 * serializable key "messages".
 */
package com.bravarex.chat.conversation

import com.bravarex.chat.core.data.model.ChatMessage
import com.seltavex.architecture.ext.toast
import router.RouterProvider

class ForwardContactSelectHandler(
    private val activity: ChatActivity
) : (String?, ArrayList<ChatMessage>) -> Unit {

    override fun invoke(errMsg: String?, messages: ArrayList<ChatMessage>) {
        if (errMsg != null) {
            activity.toast(errMsg)
        } else {
            RouterProvider.getInstance().build("/main/contact_select")
                .withSerializable("messages", messages).navigation()
        }
    }
}
