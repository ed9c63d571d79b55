/*
 * Turns stored protobuf message bodies into MessageContent by message type, and reads files and
 * media of a conversation from local storage. buildContent parses the body with the Msg class of
 * its type and copies the fields the screens use. A Forward body recurses into each of its logs
 * with fromForward true. search goes through LocalCache. The two page queries go to the message
 * DAO ChatConstants.PAGE_SIZE rows at a time, taking a datetime as the cursor for the next page.
 */
package app.contact

import android.content.Context
import app.backup.net.LocalCache
import app.storage.ChatConstants
import app.storage.DatabaseHolder
import com.bravarex.chat.core.R
import com.bravarex.chat.core.data.bean.ChatTarget
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.ForwardMsg
import com.bravarex.chat.core.data.po.MessageContent
import com.google.protobuf.ByteString
import jalvatra.biz.Biz
import jalvatra.biz.msg.Msg

/**
 * The chat messages as content: decoding a received message body into its MessageContent (the
 * counterpart of MessageEncoder's encodeContent), and the files and media of a conversation.
 */
object FileSearchRepository {

    /**
     * Decodes a (decrypted) message body of [type]. A forwarded log ([fromForward]) carries no
     * mentions; an audio clip or a forward inside a forward carries no body.
     */
    fun buildContent(content: ByteString, context: Context, type: Biz.MsgType, fromForward: Boolean): MessageContent {
        return when (type) {
            // System messages share the Text layout. A forwarded text gets a null atList rather
            // than an empty one.
            Biz.MsgType.System, Biz.MsgType.Text -> {
                val msg = Msg.Text.parseFrom(content)
                MessageContent(content = msg.content, atList = if (fromForward) null else msg.mentionList.toList())
            }
            Biz.MsgType.Audio -> {
                // An empty body gives a blank MessageContent instead of a parse. Types without
                // this check parse even an empty body, which protobuf reads as all-default fields.
                if (content.isEmpty) MessageContent() else {
                    val msg = Msg.Audio.parseFrom(content)
                    // The clip length is kept as a Float in duration.
                    MessageContent(mediaUrl = msg.url, duration = msg.time.toFloat())
                }
            }
            Biz.MsgType.Image -> {
                val msg = Msg.Image.parseFrom(content)
                MessageContent(mediaUrl = msg.url, width = msg.width, height = msg.height)
            }
            Biz.MsgType.Video -> {
                val msg = Msg.Video.parseFrom(content)
                MessageContent(
                    mediaUrl = msg.url, width = msg.width, height = msg.height,
                    duration = msg.time.toFloat(), thumbUrl = msg.thumb.ifEmpty { null }
                )
            }
            Biz.MsgType.File -> {
                val msg = Msg.File.parseFrom(content)
                MessageContent(mediaUrl = msg.url, fileName = msg.name, size = msg.size, md5 = msg.md5)
            }
            Biz.MsgType.Forward -> {
                if (content.isEmpty) MessageContent() else {
                    val msg = Msg.Forward.parseFrom(content)
                    MessageContent(forwardLogs = msg.logsList.map {
                        // A log whose type number this enum does not know is decoded as text;
                        // forNumber gives null for such numbers.
                        val logType = Biz.MsgType.forNumber(it.msgType) ?: Biz.MsgType.Text
                        ForwardMsg(it.avatar, it.name, it.msgType, buildContent(it.msg, context, logType, true), it.datetime)
                    })
                }
            }
            Biz.MsgType.Transfer -> {
                val msg = Msg.Transfer.parseFrom(content)
                MessageContent(
                    chain = msg.chain, platform = msg.platform, txHash = msg.txHash,
                    txSymbol = msg.coinName, coinType = msg.coinTypeValue
                )
            }
            // Both red packet types share one protobuf message.
            Biz.MsgType.RedPacket, Biz.MsgType.RedPacket2 -> {
                val msg = Msg.RedPacket.parseFrom(content)
                MessageContent(
                    packetId = msg.packetId, exec = msg.exec, coinType = msg.coinTypeValue,
                    symbol = msg.coinName, packetType = msg.packetTypeValue, privateKey = msg.privateKey,
                    remark = msg.remark, expire = msg.expire
                )
            }
            // ContactCard and Card share one protobuf message. Empty server and inviter strings
            // below become null.
            Biz.MsgType.ContactCard, Biz.MsgType.Card -> {
                val msg = Msg.ContactCard.parseFrom(content)
                MessageContent(
                    contactType = msg.type, contactId = msg.id, contactAvatar = msg.avatar,
                    contactName = msg.name, contactServer = msg.server.ifEmpty { null },
                    contactInviter = msg.inviter.ifEmpty { null }
                )
            }
            Biz.MsgType.Notification -> {
                val msg = Msg.Notification.parseFrom(content)
                val text = when (msg.type) {
                    // The payload is a nested message parsed a second time. Its user ids fill the
                    // string with ", " between them, so ids a and b give "a, b".
                    Msg.NotifyType.KickOut -> context.getString(
                        R.string.core_notification_kick_out,
                        Msg.NotificationKickOut.parseFrom(msg.payload).userIdsList.joinToString(", ")
                    )
                    Msg.NotifyType.GroupMemberMute -> context.getString(
                        R.string.core_notification_member_mute,
                        Msg.NotificationGroupMemberMute.parseFrom(msg.payload).userIdsList.joinToString(", ")
                    )
                    else -> ""
                }
                // Any type not matched above, including an unknown one, falls to an empty
                // MessageContent.
                MessageContent.notification(text, msg.typeValue)
            }
            else -> MessageContent()
        }
    }

    /** Files and media of the conversation [chatTarget] whose name matches [keyword]. */
    suspend fun search(keyword: String, chatTarget: ChatTarget): List<ChatMessage> =
        LocalCache().listRecentMessages(keyword, chatTarget).filterNotNull()

    /** A page of the file messages of a conversation, older than [datetime], newest first. */
    suspend fun getChatFile(target: String, channelType: Int, datetime: Long): List<ChatMessage> =
        DatabaseHolder.getDatabase().messageDao()
            .getOlderMessagesByType(target, channelType, datetime, Biz.MsgType.File.number, ChatConstants.PAGE_SIZE)

    /** A page of the images and videos of a conversation, older than [datetime], newest first. */
    suspend fun getChatMedia(target: String, channelType: Int, datetime: Long): List<ChatMessage> =
        DatabaseHolder.getDatabase().messageDao().getOlderMessagesByTypes(
            target, channelType, datetime, Biz.MsgType.Image.number, Biz.MsgType.Video.number, ChatConstants.PAGE_SIZE
        )
}
