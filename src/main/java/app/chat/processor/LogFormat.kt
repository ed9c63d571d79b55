/*
 * Turns socket auth messages, protocol frames and chat payloads into one-line text for logs,
 * hiding the auth token and red-packet private key behind "***". describeProto reads the frame's
 * event number to pick which protobuf type to parse from the body. For chat messages it hands the
 * payload to describeContent, unless ChatConstants.showRawMessage asks for the raw bytes. Every
 * parse uses protobuf parseFrom, so malformed bytes throw to the caller instead of producing
 * partial text.
 */
package app.chat.processor

import app.storage.ChatConstants
import chat33.comet.Socket
import com.google.protobuf.ByteString
import jalvatra.biz.Biz
import jalvatra.biz.msg.Msg
import jalvatra.biz.signal.Signaling
import jalvatra.proto.Api

/**
 * Output has the shape "appId=A, token=***, ext=[connType=C, deviceName=D, nickname=N, device=V,
 * deviceToken=T, uuid=U]".
 */
fun describeAuthMsg(msg: Socket.AuthMsg): String {
    val builder = StringBuilder()

    builder.append("appId=")
            .append(msg.appId)
            .append(", ")

    // An empty token prints as "token=" and any other value as "token=***", so the token itself
    // never reaches the log.
    val token = "token=" + (if (msg.token.isEmpty()) "" else "***")
    builder.append(token).append(", ")

    // Ext is parsed only when it has bytes; an empty ext prints "ext=[]" instead of a bracket of
    // default field values.
    if (msg.ext.size() > 0) {
        val ext = Biz.AuthExt.parseFrom(msg.ext)
        val ext_ = StringBuilder()
                .append("[")
                .append("connType=")
                .append(ext.connType)
                .append(", ")
                .toString()
                .plus("deviceName=" + ext.deviceName + ", ")
                .plus("nickname=" + ext.nickname + ", ")
                .plus("device=" + ext.device + ", ")
                .plus("deviceToken=" + ext.deviceToken + ", ")
                .plus("uuid=" + ext.uuid)
                .plus("]")

        builder.append("ext=" + ext_)
    } else {
        builder.append("ext=[]")
    }

    return builder.toString()
}

fun describeProto(proto: Api.Proto): String {
    val builder = StringBuilder()

    // The event number is labelled through Biz.ChannelType.forNumber; a number with no matching
    // constant makes forNumber return null, which prints as "null".
    builder.append("event=")
            .append(Biz.ChannelType.forNumber(proto.event))
            .append(", ")

    // Events 0, 1 and 2 parse the body as Biz.Message, Biz.SendMsgAck and Signaling.Msg; any other
    // event appends the body's own toString without parsing.
    when (proto.event) {
        0    -> {
            val message = Biz.Message.parseFrom(proto.body)

            var message_ = StringBuilder().append("[")

            run {
                message_.append("from=")
                        .append(message.from)
                        .append(", ")
            }

            message_.append("to=" + message.target + ", ")

            message_.append("msgType=" + message.msgType + ", ")

            message_.append("logId=" + message.logId + ", ")

            run {
                // With showRawMessage set, the undecoded payload ByteString is printed; otherwise
                // describeContent decodes it according to msgType.
                val msg = when {
                    ChatConstants.showRawMessage -> {
                        message.msg
                    }
                    else                         -> {
                        describeContent(message.msgType, message.msg)
                    }
                }

                message_.append("msg=").append(msg).append(", ")
            }

            // append returns the same builder, so this reassignment only adds the closing bracket,
            // giving "[from=..., to=..., msgType=..., logId=..., msg=..., ]".
            message_ = message_.append("]")

            builder.append("body=" + message_)
        }

        2    -> {
            val msg = Signaling.Msg.parseFrom(proto.body)

            // Only the signaling action is logged, labelled through
            // Signaling.NotifyType.forNumber; the rest of the signal is left out.
            builder.append("action=")
                    .append(Signaling.NotifyType.forNumber(msg.action))
        }

        1    -> {
            val ack = Biz.SendMsgAck.parseFrom(proto.body)

            var _ack = StringBuilder().append("[")

            run {
                _ack.append("logId=")
                        .append(ack.logId)
                        .append(", ")
            }

            // The ack summary ends without a trailing separator, e.g. "[logId=L, datetime=D]".
            _ack.append("datetime=" + ack.datetime)

            _ack = _ack.append(']')

            builder.append("body=" + _ack)
        }
        else -> {
            builder.append("body=" + proto.body)
        }
    }

    return builder.toString()
}

/**
 * Decodes a chat payload by its declared type into a short field list. The bytes are parsed as
 * whatever type is passed in, and types not listed here give "unknown message" without parsing.
 */
fun describeContent(type: Biz.MsgType, string: ByteString): String {
    return when (type) {
        // System and Text payloads share the Msg.Text layout, so both print the content and the
        // mention list.
        Biz.MsgType.System,
        Biz.MsgType.Text         -> {
            val msg = Msg.Text.parseFrom(string)
            val text = StringBuilder()
                    .append("content=")
                    .append(msg.content)
                    .append(", mention=")
                    .append(msg.mentionList).toString()

            text
        }
        Biz.MsgType.Audio        -> {
            val msg = Msg.Audio.parseFrom(string)
            val text = StringBuilder()
                    .append("url=")
                    .append(msg.url)
                    .append(", time=")
                    .append(msg.time).toString()

            text
        }
        Biz.MsgType.Image        -> {
            val msg = Msg.Image.parseFrom(string)
            val text = StringBuilder()
                    .append("url=").append(msg.url).toString()

            text
        }
        Biz.MsgType.Video        -> {
            val msg = Msg.Video.parseFrom(string)
            val text = StringBuilder()
                    .append("url=")
                    .append(msg.url)
                    .append(", time=")
                    .append(msg.time).toString()

            text
        }
        Biz.MsgType.File         -> {
            val msg = Msg.File.parseFrom(string)
            val text = StringBuilder()
                    .append("url=")
                    .append(msg.url)
                    .append(", filename=")
                    .append(msg.name)
                    .append(", size=")
                    .append(msg.size)
                    .append(", md5=")
                    .append(msg.md5).toString()

            text
        }
        Biz.MsgType.Notification -> {
            val msg = Msg.Notification.parseFrom(string)
            val text = StringBuilder()
                    .append("notify=").append(msg.type).toString()

            text
        }
        Biz.MsgType.Forward      -> {
            val msg = Msg.Forward.parseFrom(string)
            val text = StringBuilder()
                    .append("forwardSize=").append(msg.logsCount).toString()

            text
        }
        Biz.MsgType.Transfer     -> {
            val msg = Msg.Transfer.parseFrom(string)
            val text = StringBuilder()
                    .append("chain=")
                    .append(msg.chain)
                    .append(", platform=")
                    .append(msg.platform)
                    .append(", hash=")
                    .append(msg.txHash)
                    .append(", coinName=")
                    .append(msg.coinName)
                    .append(", coinType=")
                    .append(msg.coinType)
                    .toString()

            text
        }
        // The private key is masked like the auth token: an empty key prints nothing after
        // "privateKey=", and anything else prints "***".
        Biz.MsgType.RedPacket   -> {
            val msg = Msg.RedPacket.parseFrom(string)
            val text = StringBuilder()
                    .append("packetId=")
                    .append(msg.packetId)
                    .append(", exec=")
                    .append(msg.exec)
                    .append(", remark=")
                    .append(msg.remark)
                    .append(", coinName=")
                    .append(msg.coinName)
                    .append(", coinType=")
                    .append(msg.coinType)
                    .append(", packetType=")
                    .append(msg.packetType)
                    .append(", privateKey=")
                    .append(if (msg.privateKey.isEmpty()) "" else "***")
                    .append(", expire=")
                    .append(msg.expire)
                    .toString()

            text
        }
        Biz.MsgType.ContactCard -> {
            val msg = Msg.ContactCard.parseFrom(string)
            val text = StringBuilder()
                    .append("id=")
                    .append(msg.id)
                    .append(", name=")
                    .append(msg.name)
                    .append(", avatar=")
                    .append(msg.avatar)
                    .append(", server=")
                    .append(msg.server)
                    .append(", inviter=")
                    .append(msg.inviter)
                    .toString()

            text
        }
        else ->  "unknown message"
    }
}
