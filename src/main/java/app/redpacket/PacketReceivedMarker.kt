/*
 * Sets a message's state, tells subscribers its content changed, and then saves the message to the
 * database.
 */
package app.redpacket

import app.chat.logic.MessageSubscription
import app.storage.DatabaseHolder
import com.bravarex.chat.core.data.bean.Option
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.toMessagePO

suspend fun markPacketReceived(message: ChatMessage) {
    message.msg.state = 5
    MessageSubscription.sendOption(Option.UPDATE_CONTENT, message)
    DatabaseHolder.database().messageDao()
        .insertMessage(message.toMessagePO())
}
