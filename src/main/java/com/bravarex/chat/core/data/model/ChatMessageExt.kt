package com.bravarex.chat.core.data.model

import app.session.data.ServerConfig
import jalvatra.biz.Biz

/** The logged-in user sent this message. */
val ChatMessage.isSendType: Boolean
    get() = from == ServerConfig.getInstance().address

/**
 * The conversation the message belongs to: the group for group messages; in a private chat the
 * other side (the target of a sent message, the sender of a received one).
 */
val ChatMessage.contact: String
    get() = if (channelType != 0 || isSendType) target else from

/** The message carries a media file (audio, image, video or file) that is uploaded on send. */
val ChatMessage.isFileType: Boolean
    get() = msgType == Biz.MsgType.Audio.number || msgType == Biz.MsgType.Image.number ||
        msgType == Biz.MsgType.Video.number || msgType == Biz.MsgType.File.number

/**
 * The message may be forwarded: calls, transfers, receipts, red packets, system messages and
 * notifications stay in their chat.
 */
val ChatMessage.canForward: Boolean
    get() = msgType !in setOf(
        Biz.MsgType.System_VALUE, Biz.MsgType.Notification_VALUE, Biz.MsgType.RTCCall_VALUE,
        Biz.MsgType.Transfer_VALUE, Biz.MsgType.Receipt_VALUE, Biz.MsgType.RedPacket_VALUE,
    )

/** The forwarded message carries a media file (audio, image, video or file). */
val ForwardMsg.isFileType: Boolean
    get() = msgType in 2..5
