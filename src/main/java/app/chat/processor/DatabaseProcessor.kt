package app.chat.processor

import android.content.Context
import app.contact.ContactManager
import app.contact.FileSearchRepository
import app.chat.logic.MessageSubscription
import app.net.MessageUtils
import router.RouteServiceFactory
import app.storage.AppConfig
import app.storage.DatabaseHolder
import com.bravarex.chat.core.data.ChatDatabase
import com.bravarex.chat.core.data.dao.insertMessageReplace
import com.bravarex.chat.core.data.model.toChatMessage
import com.bravarex.chat.core.data.po.MessagePO
import com.bravarex.chat.core.data.po.MessageSource
import com.bravarex.chat.core.data.po.RedPacketMessage
import com.bravarex.chat.core.data.po.Reference
import com.bravarex.chat.core.data.po.SourceUser
import com.bravarex.chat.core.data.po.groupRole
import com.tencent.mars.xlog.Log
import com.seltavex.architecture.util.logV
import jalvatra.biz.Biz
import jalvatra.biz.msg.Msg
import kotlinx.coroutines.launch
import scope.AppScope
import app.crypto.decryptBytes
import com.bravarex.chat.core.data.bean.pubKey
import com.google.protobuf.ByteString
import walletapi.Walletapi
import net.renvatec.MessageParser

/**
 * Stores each incoming chat message and passes it on. dispatch may drop group manager
 * notifications, decrypts the body, resolves the source and reference, records red packets and
 * transfers by type, saves the row through the recent-session DAO, and publishes it to
 * MessageSubscription only when that insert does not return -1.
 */
class DatabaseProcessor (
    private val context: Context,
    private val contactManager: ContactManager
): MessageParser<Biz.Message> {
    val walletService = RouteServiceFactory.createService<com.bravarex.chat.router.wallet.WalletService>("/wallet/service")

    /**
     * Read from DatabaseHolder on every access rather than cached, so each call uses whatever
     * database the holder returns at that moment.
     */
    private val db: ChatDatabase
        get() = DatabaseHolder.getDatabase()

    internal val database: ChatDatabase
        get() = db

    /**
     * Whether a kick-out or mute notification should be hidden: only for users who are
     * not group managers and are not among the affected users.
     */
    private suspend fun hideManagerAction(targetId: String, notification: Msg.Notification): Boolean {
        val type = notification.type
        if (type != Msg.NotifyType.KickOut && type != Msg.NotifyType.GroupMemberMute) {
            return false
        }

        // A group missing from the local database counts as role 0, and any role above 0 always
        // sees the notification.
        val groupRole = db.groupDao().getGroup(targetId.toLong())?.groupRole ?: 0
        if (groupRole > 0) return false

        val currentUserId = AppConfig.getUserId()
        // With no stored user id the membership check is skipped, so the notification is hidden.
        if (currentUserId.isNotEmpty()) {
            val userIds = try {
                when (type) {
                    Msg.NotifyType.KickOut -> Msg.NotificationKickOut.parseFrom(notification.payload).userIdsList
                    else -> Msg.NotificationGroupMemberMute.parseFrom(notification.payload).userIdsList
                }
            } catch (e: Exception) {
                // An unparsable payload gives null, which counts as not affected, so the
                // notification is hidden.
                null
            }

            if (userIds?.contains(currentUserId) == true) return false
        }
        return true
    }

    /**
     * The plain body of [message]: a group message is decrypted with the group's key, a private
     * one with the key pair of the user and the other side. Without a key, or when decrypting
     * fails, the body is taken as sent (not encrypted). A group not yet known is fetched from the
     * chat server of [socket] (ws://host/sub/), the one the message came from, and kept with it.
     */
    private suspend fun decryptContent(message: Biz.Message, socket: String): ByteString {
        val bytes = message.msg.toByteArray()
        if (bytes.isEmpty()) return message.msg
        val plain = try {
            if (message.channelType != 0) {
                decryptBytes(bytes, contactManager.getGroupInfo(message.target,
                    socket.replaceFirst(Regex("^ws"), "http").removeSuffix("/sub/")).key)
            } else {
                // When the current user sent the message, the other side is the target; otherwise
                // it is the sender.
                val other = if (message.from == AppConfig.getUserId()) message.target else message.from
                val otherKey = contactManager.getUserInfo(other).pubKey
                val privateKey = app.session.data.ServerConfig.getInstance().privateKey
                // If either key is empty, no decryption is tried.
                if (otherKey.isEmpty() || privateKey.isEmpty()) bytes
                else Walletapi.decryptWithDHKeyPair(privateKey, otherKey, bytes)
            }
        } catch (e: Exception) {
            bytes
        }
        return ByteString.copyFrom(plain)
    }

    /**
     * Sender names are always looked up as users. The target name is looked up as a user for
     * channel type 0 and as a group for any other channel type.
     */
    private suspend fun parseSource(message: Biz.Message): MessageSource? = if (!message.hasSource()) {
        null
    } else {
        val source = message.source
        val from = source.from.id
        val fromName = contactManager.getUserInfo(from, true).rawName
        val target = source.target.id
        val targetName = if (source.channelType == 0) {
            contactManager.getUserInfo(target, true).rawName
        } else {
            contactManager.getGroupInfo(target).rawName
        }
        MessageSource(source.channelType, SourceUser(from, fromName), SourceUser(target, targetName))
    }


    override suspend fun dispatch(
        address: String,
        data: Biz.Message
    ): Biz.Message {
        // The tag is only used in log output.
        val tag = MessageUtils.extractAuthority(address)
        val type = data.msgType
        val content = data.msg
        logV("msg:[$tag] DB Process  |", describeContent(type, content))
        // Only group notifications (channel type 1) are checked. A hidden one returns before
        // decryption and storage, so it is never saved or published. A notification that fails to
        // parse is not hidden.
        if (type == Biz.MsgType.Notification && data.channelType == 1) {
            val parsed = runCatching { Msg.Notification.parseFrom(content) }.getOrNull()
            if (parsed != null && hideManagerAction(data.target, parsed)) {
                Log.e(
                    "ARCH_LOG::${Biz.Message::class.java.simpleName}",
                    "DB Process  | hide manager action notification, target=${data.target} type=${parsed.type}"
                )
                return data
            }
        }
        // The address of the socket the message came from is passed as the socket for the group
        // key lookup.
        val msg = FileSearchRepository.buildContent(decryptContent(data, address), context, type, false)
        val source = parseSource(data)
        val reference = if (!data.hasReference()) {
            null
        } else {
            val reference = data.reference
            val topic = reference.topic
            val ref = reference.ref
            Reference(topic, ref)
        }

        var mentioned = false
        val msgId = data.logId
        // remove both tests and consumes the id. An id found in processedIds gives read state 3,
        // and a later arrival of the same id gives 2.
        val read = if (MessageSubscription.processedIds.remove(msgId)) 3 else 2
        val msgEntity =
            MessagePO(data.logId, data.msgId, data.channelType, data.from, data.target, data.datetime, read, type.number, msg, source, reference);
        when (type) {
            // A mention of the current user or "ALL" marks the session as mentioned. A null atList
            // counts as no mention.
            Biz.MsgType.Text -> mentioned =
                msg.atList?.any { it == AppConfig.getUserId() || it == "ALL"  } == true

            Biz.MsgType.RedPacket -> {
                db.redPacketDao().insertRedPacketMessage(RedPacketMessage(data.msgId, msg.packetId))
            }

            Biz.MsgType.Transfer -> {
                // The status is set on msg before the row is inserted. queryTransaction runs in
                // AppScope without being awaited, so the insert below goes ahead at once.
                msg.txStatus = "0"
                val from = data.from

                val tag = data.target
                AppScope.launch { queryTransaction(msgEntity.toChatMessage(), from, tag) }
            }

            else -> {}
        }
        // A return of -1 means nothing is published.
        val ret = db.recentSessionDao().insertMessageReplace(msgEntity, isPlus = 1, mentionedMe = mentioned);
        if (ret != -1L) {
            val chatMessage = msgEntity.toChatMessage()
            // Only notifications with notificationType 8 keep their notify flag; every other
            // notification is published with notify set to false.
            if (chatMessage.msgType == Biz.MsgType.Notification_VALUE) {
                when (chatMessage.msg.notificationType) {
                    8 -> {}
                    else -> chatMessage.notify = false
                }
            }
            MessageSubscription.addMessage(chatMessage)
        }
        // The input message is returned unchanged on every path, including the hidden-notification
        // path.
        return data;
    }

}
