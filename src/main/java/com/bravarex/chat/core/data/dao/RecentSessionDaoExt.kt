package com.bravarex.chat.core.data.dao

import androidx.room.withTransaction
import app.storage.DatabaseHolder
import com.bravarex.chat.core.data.model.contact
import com.bravarex.chat.core.data.model.isSendType
import com.bravarex.chat.core.data.model.toChatMessage
import com.bravarex.chat.core.data.po.MessagePO
import com.bravarex.chat.core.data.po.RecentMsg
import com.bravarex.chat.core.data.po.RecentSession

/**
 * Stores [message] (replacing a row of the same ids) and makes it the last message of its
 * session: the session's unread count grows by [isPlus] for a message of someone else, and
 * [mentionedMe] marks the session as mentioning the user. A message older than the session's
 * last one leaves the session's last message as it is. Returns 1, or -1 when nothing was written.
 * The session is read and written in one transaction, so two messages stored at once both count.
 */
suspend fun RecentSessionDao.insertMessageReplace(message: MessagePO, isPlus: Int, mentionedMe: Boolean): Long {
    val chatMessage = message.toChatMessage()
    val contact = chatMessage.contact
    if (contact.isEmpty()) return -1
    DatabaseHolder.getDatabase().withTransaction {
        DatabaseHolder.getDatabase().messageDao().insertMessage(message)
        val old = getSession(contact, message.channelType)
        val last = RecentMsg(message.logId, message.from, message.target, message.datetime, message.state, message.msgType, message.msg)
        val plus = if (chatMessage.isSendType) 0 else isPlus
        val session = if (old == null) {
            RecentSession(contact, message.channelType, plus, mentionedMe, if (mentionedMe) listOf(message.msgId) else emptyList(), null, last)
        } else {
            RecentSession(
                contact,
                message.channelType,
                old.unread + plus,
                old.beAt || mentionedMe,
                if (mentionedMe) old.atMessages + message.msgId else old.atMessages,
                old.draft,
                if (old.msg.datetime > message.datetime) old.msg else last
            )
        }
        insertSession(session)
    }
    return 1
}

/** Same as [insertMessageReplace], under the name the senders call. */
suspend fun RecentSessionDao.insertMessage(message: MessagePO, isPlus: Int, mentionedMe: Boolean): Long =
    insertMessageReplace(message, isPlus, mentionedMe)
