package com.bravarex.chat.core.data.po

import java.io.Serializable

/**
 * The body of a chat message, stored as JSON in chat_message.msg (and recent_session.msg_msg).
 * Which fields are set depends on the message type: text, media (urls, size, duration), file,
 * transfer and red packet (chain fields), contact card, notification.
 */
data class MessageContent(
    var content: String? = null,
    var atList: List<String>? = null,
    var mediaUrl: String? = null,
    var localUrl: String? = null,
    var thumbUrl: String? = null,
    var duration: Float = 0f,
    var width: Int = 0,
    var height: Int = 0,
    var fileName: String? = null,
    var size: Long = 0,
    var md5: String? = null,
    // transfer / red packet
    var chain: String? = null,
    var platform: String? = null,
    var coinType: Int = 0,
    var txHash: String? = null,
    var txSymbol: String? = null,
    var txAmount: String? = null,
    var txStatus: String = "0",
    var txInvalid: Boolean = false,
    var packetId: String? = null,
    var exec: String? = null,
    var symbol: String? = null,
    var packetType: Int = 0,
    var privateKey: String? = null,
    var remark: String? = null,
    var expire: Long = 0,
    // contact card
    var contactType: Int = 0,
    var contactId: String? = null,
    var contactAvatar: String? = null,
    var contactName: String? = null,
    var contactServer: String? = null,
    var contactInviter: String? = null,
    // notification
    var notificationType: Int = 0,
    // a revoked message of the user: its text, to edit it again
    var originContent: String? = null,
    var state: Int = 0,
    // forward: the forwarded messages, in order
    var forwardLogs: List<com.bravarex.chat.core.data.model.ForwardMsg> = emptyList(),
    // call record (kept locally, an RTCCall carries no body): rtcType 1 audio, 2 video;
    // rtcStatus 1 ended (duration holds its length), 2 rejected, 3 canceled, 4 busy, 5 timed out, 6 failed
    var rtcType: Int = 0,
    var rtcStatus: Int = 0,
) : Serializable {

    companion object {
        @JvmStatic
        fun text(text: String): MessageContent = MessageContent(content = text)

        /** A batch of forwarded messages, in order. */
        @JvmStatic
        fun forward(context: android.content.Context, logs: List<com.bravarex.chat.core.data.model.ForwardMsg>): MessageContent =
            MessageContent(forwardLogs = logs)

        @JvmStatic
        fun notification(text: String, type: Int): MessageContent =
            MessageContent(content = text, notificationType = type)

        /** A notification that keeps the text of the message it stands for ([originContent]). */
        @JvmStatic
        fun notification(text: String, originContent: String?, type: Int): MessageContent =
            MessageContent(content = text, notificationType = type, originContent = originContent)

        /** [size] holds the height first, then the width, as its callers read it. */
        @JvmStatic
        fun image(url: String?, path: String?, size: IntArray): MessageContent =
            MessageContent(mediaUrl = url, localUrl = path, width = size[1], height = size[0])

        /** [size] as [image]'s (VideoUtils.getVideoSize gives the height first). */
        @JvmStatic
        fun video(url: String?, path: String?, size: IntArray, duration: Int): MessageContent =
            MessageContent(mediaUrl = url, localUrl = path, width = size[1], height = size[0], duration = duration.toFloat())

        @JvmStatic
        fun file(url: String?, path: String?, name: String, size: Long, md5: String?): MessageContent =
            MessageContent(mediaUrl = url, localUrl = path, fileName = name, size = size, md5 = md5)
    }

    /** Whether a received voice message was played. */
    var isRead: Boolean = false
}

/** The media to show: the local copy when it is on the device, else the remote url. */
fun MessageContent.getDisplayUrl(context: android.content.Context): String =
    localUrl?.takeIf { it.isNotEmpty() && java.io.File(it).exists() } ?: mediaUrl ?: ""
