package chat.holder

import android.content.Context
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bravarex.chat.R
import com.bravarex.chat.biz.widget.ChatAvatarView
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.isSendType
import com.bravarex.chat.widget.MsgStateView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The renderer of one kind of message in the chat list (its view type is the message type). The
 * row (item_msg_normal) is common: own messages on the right with their send state, others on
 * the left with the sender's name in a group; a provider fills the bubble in message_layout
 * ([inflateItemView] once per row, [bindMessage] on every bind) and may tint it.
 */
abstract class BaseChatProvider(@JvmField val providerArgs: ProviderArgs) {

    /** What the chat screen does when a bubble is clicked or a message (de)selected. */
    interface ProviderArgs {
        fun onItemClick(view: View, message: ChatMessage)
        fun onSelectionChanged(message: ChatMessage, selected: Boolean) {}
    }

    lateinit var context: Context

    abstract fun getItemViewType(): Int

    /** Inflates the bubble into message_layout once per row and gives its root. */
    abstract fun inflateItemView(holder: BaseViewHolder): View

    /** Fills the bubble with [message]. */
    abstract fun bindMessage(holder: BaseViewHolder, message: ChatMessage)

    open fun tintBackground(view: View, message: ChatMessage) {}

    open fun isRtcType(): Boolean = false

    /** Whether own messages show unread/read in a private chat. */
    open fun shouldShowState(): Boolean = !isRtcType()

    fun isSendType(message: ChatMessage): Boolean = message.isSendType

    /** Called once for a new row. */
    open fun createView(holder: BaseViewHolder) {
        inflateItemView(holder)
    }

    /** Binds the common row, then the bubble. */
    open fun convert(holder: BaseViewHolder, message: ChatMessage) {
        val send = message.isSendType
        // own messages mirror the row: avatar and bubble on the right
        holder.getView<LinearLayout>(R.id.ll_row_container).layoutDirection =
            if (send) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        holder.getView<ViewGroup>(R.id.message_layout).layoutDirection = View.LAYOUT_DIRECTION_LTR
        holder.getView<View>(R.id.ll_name).visibility =
            if (!send && message.channelType == 1) View.VISIBLE else View.GONE
        holder.setText(R.id.tv_name, message.from)
        holder.getView<ChatAvatarView>(R.id.iv_avatar).contentDescription = message.from
        holder.getView<TextView>(R.id.tv_message_time).apply {
            visibility = if (message.showTime) View.VISIBLE else View.GONE
            text = DateUtils.getRelativeTimeSpanString(message.datetime)
        }
        val stateView = holder.getView<MsgStateView>(R.id.sent_state)
        if (send) {
            stateView.visibility = View.VISIBLE
            stateView.setMsgState(shouldShowState(), message.channelType == 0, message.state, ChatItemClickListener(this, message, 1))
        } else {
            stateView.visibility = View.GONE
        }
        val bubble = inflateItemView(holder)
        bubble.setOnClickListener(ChatItemClickListener(this, message, 0))
        bindMessage(holder, message)
        tintBackground(bubble, message)
    }

    /** A message's content changed ([payloads] name what): rebinds the bubble and the state. */
    open fun convertPayloads(holder: BaseViewHolder, message: ChatMessage, payloads: List<Any>) {
        convert(holder, message)
    }
}
