package app.chat.processor

import app.contact.ContactManager
import app.storage.DatabaseHolder
import chat.session.LoginController
import com.bravarex.chat.core.data.po.FriendUser
import com.bravarex.chat.core.data.po.FriendUserPO
import com.bravarex.chat.core.data.po.isFriend
import jalvatra.biz.Biz
import net.renvatec.MessageParser

/**
 * With contact requests kept apart (ChatConstants.contactSessionEnabled): a private message from
 * someone who is not a friend marks its sender as a stranger, so the conversation is listed with
 * the contact requests instead of the chats. The message itself goes on unchanged.
 */
class ContactSessionProcessor(
    private val contactManager: ContactManager,
    private val delegate: LoginController
) : MessageParser<Biz.Message> {

    override suspend fun dispatch(msgType: String, message: Biz.Message): Biz.Message? {
        if (message.channelType != 0 || message.from == delegate.getToken()) return message
        val sender = contactManager.getUserInfo(message.from)
        if (sender is FriendUser && !sender.isFriend()) {
            val dao = DatabaseHolder.getDatabase().friendUserDao()
            if (dao.getFriendUser(sender.address) == null) {
                dao.saveFriendUser(sender.copy(flag = sender.flag or FriendUserPO.STRANGER))
            } else {
                dao.addFlags(sender.address, FriendUserPO.STRANGER)
            }
        }
        return message
    }
}
