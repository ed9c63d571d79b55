/*
 * Drops chat messages by returning null when the current user sent them to themselves or the peer
 * is a blocked friend; all others come back unchanged, and channel type 1 skips the block check.
 */
package app.chat.processor

import app.contact.ContactManager
import app.storage.AppConfig
import com.bravarex.chat.core.data.po.FriendUser
import com.bravarex.chat.core.data.po.isBlock
import jalvatra.biz.Biz
import net.renvatec.MessageParser

/**
 * 黑名单过滤
 */
class FilterProcessor(private val contactManager: ContactManager)
    : MessageParser<Biz.Message> {

    override suspend fun dispatch(key: String, message: Biz.Message): Biz.Message? = process(message)

    suspend fun process(message: Biz.Message): Biz.Message? {
        val config = AppConfig

        //自己给自己发消息丢弃
        if (message.from == config.getUserId() && message.target == config.getUserId()) {
            return null
        }

        //频道类型为1的消息不做过滤
        if (message.channelType == 1) {
            return message
        }

        //黑名单检测
        val contact = contactManager.getUserInfo(
                if (config.getUserId() == message.from) message.target else message.from, true)
        // The peer looked up is the target when the current user sent the message, otherwise the
        // sender; only a FriendUser result can cause a drop.
        if (contact is FriendUser && contact.isBlock()) {
            return null
        }

        return message
    }
}
