/*
 * Handles the result of choosing messages to forward, which is either an error text or the
 * selected messages. Each message is converted with toForwardMsg. The whole set is then wrapped in
 * a single forward MessageContent. ARouter opens the contact-select screen with that content and a
 * MessageSource that describes the current chat.
 */
package com.bravarex.chat.conversation

import com.bravarex.chat.R
import com.bravarex.chat.core.data.bean.PreSendParams
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.toForwardMsg
import com.bravarex.chat.core.data.po.MessageContent
import com.bravarex.chat.core.data.po.MessageSource
import com.bravarex.chat.core.data.po.toFriendUser
import com.seltavex.architecture.base.getInstance
import com.seltavex.architecture.ext.toast
import com.alibaba.android.arouter.launcher.ARouter

class ForwardMessagesAction(
        private val activity: ChatActivity) : ((String?, ArrayList<ChatMessage>) -> Unit) {

    /**
     * A non-null error is only shown as a toast, and any selected messages are ignored.
     */
    override fun invoke(error: String?, selectedMessages: ArrayList<ChatMessage>) {
        when {
            error != null -> activity.toast(error)
        else -> {
                val forwards = selectedMessages.map {
                    it.toForwardMsg()
                }
                // The map yields one entry per selected message, so this branch runs only when
                // nothing was selected.
                if (forwards.isEmpty()) {
                    activity.toast(R.string.chat_tips_selected_message_empty)
                } else {
                    // A null user id, address or rawName becomes an empty string in MessageSource,
                    // so navigation still proceeds.
                    ARouter.getInstance().build("/main/contact_select")
                            .withSerializable("preSend", PreSendParams(8,
                                    MessageContent.forward(activity.getInstance(), forwards),
                                    MessageSource.create(activity.channelType,
                                            activity.viewModel.userId() ?: "",
                                            activity.viewModel.toFriendUser().rawName,
                                            activity.address ?: "", activity.rawName ?: "")))
                            .navigation()
                }
            }
        }
    }

}
