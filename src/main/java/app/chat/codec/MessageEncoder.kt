/*
 * Turns a ChatMessage into an Api.Proto frame for sending. Both entry points follow one path:
 * encodeContent serializes the content into the protobuf type picked by msgType, the bytes are
 * encrypted with an AES key or a DH key pair when keys are given, and buildProto wraps them in a
 * Biz.Message and then an Api.Proto. Encryption errors are logged and rethrown unchanged. Forward
 * logs recurse into encodeContent with fromForward set, which drops mentions and empties audio and
 * nested forward payloads.
 */
package app.chat.codec

import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.po.MessageContent
import com.google.protobuf.ByteString
import com.tencent.mars.xlog.a_2
import jalvatra.biz.Biz
import jalvatra.biz.msg.Msg
import jalvatra.proto.Api
import walletapi.Walletapi
import app.crypto.encryptBytes

/** The encoders the senders call, under the name they call them by. */
object MessageEncoder {
    /**
     * The package-qualified call is needed: an unqualified call would resolve to this member and
     * recurse forever.
     */
    fun encodeWithAesKey(chatMessage: ChatMessage, aesKey: String?): Api.Proto =
        app.chat.codec.encodeWithAesKey(chatMessage, aesKey)

    fun encodeWithDhKey(chatMessage: ChatMessage, publicKey: String?, privateKey: String?): Api.Proto =
        app.chat.codec.encodeWithDhKey(chatMessage, publicKey, privateKey)
}

/**
 * Copies the ids, routing and time fields from chatMessage and attaches the already encoded,
 * possibly encrypted, payload.
 */
internal fun buildProto(
    chatMessage: ChatMessage,
    msgType: Biz.MsgType,
    msg: ByteArray
): Api.Proto {
    val message = Biz.Message.newBuilder().apply {
        logId = chatMessage.logId
        msgId = chatMessage.msgId
        channelType = chatMessage.channelType
        from = chatMessage.from
        target = chatMessage.target
        msgTypeValue = msgType.number
        // Copies the whole array, from offset 0 to its full length.
        this.msg = ByteString.copyFrom(msg, 0, msg.size)
        datetime = chatMessage.datetime
        // Source is set only when present, and only user ids are carried, with names sent blank.
        chatMessage.source?.also {
            source = Biz.Source.newBuilder().apply {
                channelType = it.channelType
                from = Biz.SourceUser.newBuilder().apply {
                    id = it.from.id
                    name = ""
                }.build()
                target = Biz.SourceUser.newBuilder().apply {
                    id = it.target.id
                    name = ""
                }.build()
            }.build()
        }
        chatMessage.reference?.also {
            reference = Biz.Reference.newBuilder().apply {
                topic = it.topic
                ref = it.ref
            }.build()
        }
    }.build()
    return Api.Proto.newBuilder().apply {
        // The event is the number of ChannelType.message, not the message type, which travels
        // inside the body as msgTypeValue.
        event = Biz.ChannelType.message.number
        body = message.toByteString()
    }.build()
}

internal fun encodeWithAesKey(chatMessage: ChatMessage, aesKey: String?): Api.Proto {
    // forNumber returns null for a number with no enum constant, and passing that null on fails
    // the non-null parameter check of encodeContent.
    val msgType = Biz.MsgType.forNumber(chatMessage.msgType)

    // fromForward is false here, so mentions and audio or forward payloads are kept.
    var msg = encodeContent(msgType, chatMessage.msg, false)
    // 加密
    try {
        // With a null or empty key the payload is sent unencrypted.
        if (!aesKey.isNullOrEmpty()) {
            msg = encryptBytes(msg, aesKey)
        }
    } catch (ex: Exception) {
        val text = "Encrypt failed! group:${chatMessage.target}"
        a_2.b("ARCH_LOG::" + ChatMessage::class.java.simpleName, text)
        throw ex
    }

    return buildProto(chatMessage, msgType, msg)
}

internal fun encodeWithDhKey(
    chatMessage: ChatMessage,
    publicKey: String?,
    privateKey: String?
): Api.Proto {
    val msgType = Biz.MsgType.forNumber(chatMessage.msgType)

    var msg = encodeContent(msgType, chatMessage.msg, false)
    // 加密
    try {
        // Both keys must be non-empty; if either is missing the payload goes out unencrypted.
        if (!publicKey.isNullOrEmpty() && !privateKey.isNullOrEmpty()) {
            // The private key is passed first and the peer's public key second.
            msg = Walletapi.encryptWithDHKeyPair(privateKey, publicKey, msg)
        }
    } catch (ex: Exception) {
        val text =
            "Encrypt failed! user:${chatMessage.target}, pub_key:${publicKey}"
        a_2.b("ARCH_LOG::" + ChatMessage::class.java.simpleName, text)
        throw ex
    }

    return buildProto(chatMessage, msgType, msg)
}

/**
 * Returns the protobuf bytes for one content, or an empty array for types that carry nothing in
 * this context.
 */
fun encodeContent(
    msgType: Biz.MsgType,
    content: MessageContent,
    fromForward: Boolean
): ByteArray {
    return when (msgType) {
        Biz.MsgType.System, Biz.MsgType.Text -> {
            val msg = Msg.Text.newBuilder().apply {
                this.content = content.content
                // Text inside a forwarded log never keeps its mentions, and a null atList becomes
                // an empty list.
                val atList: List<String?> = if (fromForward) {
                    emptyList()
                } else {
                    content.atList ?: emptyList()
                }
                addAllMention(atList)
            }.build()
            msg.toByteArray()
        }
        Biz.MsgType.Audio -> {
            // Audio inside a forward is encoded as zero bytes, so only the log's type and metadata
            // survive.
            if (fromForward) {
                ByteArray(0)
            } else {
                val msg = Msg.Audio.newBuilder().apply {
                    this.url = content.mediaUrl
                    this.time = content.duration.toInt()
                }.build()
                msg.toByteArray()
            }
        }
        Biz.MsgType.Image -> {
            val msg = Msg.Image.newBuilder().apply {
                this.url = content.mediaUrl
                this.height = content.height
                this.width = content.width
            }.build()
            msg.toByteArray()
        }
        Biz.MsgType.Video -> {
            val msg = Msg.Video.newBuilder().apply {
                this.url = content.mediaUrl
                this.height = content.height
                this.width = content.width
                this.time = content.duration.toInt()
                // A null thumbnail becomes an empty string because protobuf setters reject null.
                this.thumb = content.thumbUrl ?: ""
            }.build()
            msg.toByteArray()
        }
        Biz.MsgType.File -> {
            val msg = Msg.File.newBuilder().apply {
                this.url = content.mediaUrl
                this.name = content.fileName
                this.size = content.size
                this.md5 = content.md5
            }.build()
            msg.toByteArray()
        }
        Biz.MsgType.Forward -> {
            if (fromForward) {
                ByteArray(0)
            } else {
                val msg = Msg.Forward.newBuilder().apply {
                    // Each log is encoded with fromForward true, so a forward nested inside a
                    // forward becomes empty bytes and nesting stops at one level.
                    content.forwardLogs.forEach {
                        val forwardMsg = Msg.ForwardMsg.newBuilder().apply {
                            this.avatar = it.avatar
                            this.name = it.name
                            this.msgType = it.msgType
                            val type = Biz.MsgType.forNumber(it.msgType)
                            val msgContent = encodeContent(type, it.msg, true)
                            this.msg = ByteString.copyFrom(msgContent, 0, msgContent.size)
                            this.datetime = it.datetime
                        }.build()
                        addLogs(forwardMsg)
                    }
                }.build()
                msg.toByteArray()
            }
        }
        // Calls have no payload, so the body's msg field is empty.
        Biz.MsgType.RTCCall -> ByteArray(0)
        Biz.MsgType.Transfer -> {
            val msg = Msg.Transfer.newBuilder().apply {
                this.chain = content.chain
                this.platform = content.platform ?: ""
                this.txHash = content.txHash
                this.coinName = content.txSymbol
                this.coinTypeValue = content.coinType
            }.build()
            msg.toByteArray()
        }
        Biz.MsgType.RedPacket -> {
            val msg = Msg.RedPacket.newBuilder().apply {
                this.packetId = content.packetId
                this.exec = content.exec
                this.coinTypeValue = content.coinType
                this.coinName = content.symbol
                this.packetTypeValue = content.packetType
                this.privateKey = content.privateKey
                this.remark = content.remark
                this.expire = content.expire
            }.build()
            msg.toByteArray()
        }
        Biz.MsgType.ContactCard -> {
            val msg = Msg.ContactCard.newBuilder().apply {
                this.type = content.contactType
                this.id = content.contactId
                this.avatar = content.contactAvatar
                this.name = content.contactName
                // Server and inviter are set only when non-null, otherwise the proto defaults
                // stay.
                content.contactServer?.also {
                    this.server = it
                }
                content.contactInviter?.also {
                    this.inviter = it
                }
            }.build()
            msg.toByteArray()
        }
        else -> throw IllegalArgumentException("Unsupported msgType:$msgType")
    }
}
