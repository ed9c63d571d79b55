package app.ui

import android.content.Context
import androidx.fragment.app.Fragment
import com.bravarex.chat.R
import com.bravarex.chat.core.data.model.ChatMessage
import jalvatra.biz.Biz

/**
 * Checks messages before they are forwarded: calls, transfers, receipts, red packets, system
 * messages and notifications stay in their chat. The callback gets an error text when nothing can
 * go, else the messages that can (the caller then picks whom to send them to).
 */
object ForwardDialogHelper {

    private val NOT_FORWARDED = setOf(
        Biz.MsgType.System_VALUE, Biz.MsgType.Notification_VALUE, Biz.MsgType.RTCCall_VALUE,
        Biz.MsgType.Transfer_VALUE, Biz.MsgType.Receipt_VALUE, Biz.MsgType.RedPacket_VALUE,
    )

    fun forwardMessages(
        context: Context,
        list: ArrayList<ChatMessage>,
        payload: (String?, ArrayList<ChatMessage>) -> Unit,
    ) {
        val forwardable = ArrayList(list.filter { it.msgType !in NOT_FORWARDED })
        if (forwardable.isEmpty()) {
            payload(context.getString(R.string.chat_tips_cannot_forward), forwardable)
        } else {
            payload(null, forwardable)
        }
    }

    fun showForwardDialog(
        fragment: Fragment,
        messages: ArrayList<ChatMessage>,
        payload: (String?, ArrayList<ChatMessage>) -> Unit,
    ) = forwardMessages(fragment.requireContext(), messages, payload)
}
