/*
 * Forwards a copy of one message, tagged with a MessageSource. The source holds the chat's channel
 * type, the view model's token, the friend user's raw name, the chat address and the activity's
 * raw name. Null strings among these become empty.
 */
package com.bravarex.chat.conversation

import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.po.MessageSource
import com.bravarex.chat.core.data.po.toFriendUser
import com.seltavex.architecture.base.getInstance
import app.ui.ForwardDialogHelper

internal suspend fun sendMessageWithSource(context: ChatActivity, message: ChatMessage) {
    val source =
        MessageSource.create(context.channelType, context.viewModel.getToken() ?: "",
            context.viewModel.toFriendUser().rawName,
            context.address ?: "", context.rawName ?: "")
    // The source is set on a clone, so the message passed in keeps its own source.
    message.clone().apply {
        this.source = source
    }.let {
        ForwardDialogHelper.forwardMessages(getInstance(context), arrayListOf(it), payload = ForwardContactSelectHandler(context))
    }
}
