/*
 * Renders system notification rows: an optional chat timestamp above a text line. For revoked
 * messages that still have original content, a re-edit label is appended and made clickable and
 * accent-colored through spans. Unlike the other holders, it extends BaseItemProvider directly and
 * uses a fixed layout.
 */
package chat.holder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.core.data.model.ChatMessage
import jalvatra.biz.Biz
import jalvatra.biz.msg.Msg
import com.chad.library.adapter.base.provider.BaseItemProvider
import util.TimeUtils

class NotificationMessageHolder(val factory: BaseChatProvider.ProviderArgs) : BaseItemProvider<ChatMessage>() {

    override val itemViewType: Int
        get() = Biz.MsgType.Notification_VALUE

    override val layoutId: Int
        get() = R.layout.item_msg_notification

    private fun c() = context

    override fun convert(holder: BaseViewHolder, message: ChatMessage) {
        // The timestamp row is shown only when the message has showTime set, and is formatted by
        // TimeUtils.formatChatTime.
        if (message.showTime) {
            holder.setGone(R.id.tv_message_time, false)
            holder.setText(
                R.id.tv_message_time,
                TimeUtils.formatChatTime(
                    c(),
                    message.datetime
                )
            )
        } else {
            holder.setGone(R.id.tv_message_time, true)
        }
        val builder = SpannableStringBuilder()
        val type = Msg.NotificationType.forNumber(message.msg.notificationType)
        if (type == Msg.NotificationType.RevokeMessage) {
            // A null content is shown as empty text rather than "null".
            builder.append(message.msg.content ?: "")
            val reedit = message.msg.originContent
            if (!reedit.isNullOrEmpty()) {
                builder.append(c().getString(R.string.chat_reedit))
                val clickSpan = ReeditClickSpan(this, message)
                val colorSpan =
                    ForegroundColorSpan(c().resources.getColor(R.color.biz_color_accent))
                // Both spans cover the last four characters. They line up with the appended label
                // only when chat_reedit is exactly four characters long.
                builder.setSpan(
                    clickSpan,
                    builder.length - 4,
                    builder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(
                    colorSpan,
                    builder.length - 4,
                    builder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            builder.append(message.msg.content ?: "")
        }
        val tv = holder.getView<TextView>(R.id.tv_content)
        // LinkMovementMethod lets span click handlers in the text receive taps, including the
        // re-edit click span.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.text = builder
    }

}
