package com.bravarex.chat.core.data.bean

import com.bravarex.chat.core.data.po.MessageContent
import com.bravarex.chat.core.data.po.MessageSource
import java.io.Serializable

/**
 * One message waiting for its receiver: the contact picker ("/main/contact_select", extra
 * "preSend") builds it for the chosen chat. [msgType] is the Biz.MsgType number.
 */
data class PreSendParams(
    val msgType: Int,
    val msg: MessageContent,
    val source: MessageSource?,
) : Serializable
