package chat.holder

import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.bravarex.chat.R
import com.bravarex.chat.biz.widget.ChatAvatarView
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.isSendType
import com.bravarex.chat.widget.ChatRelativeLayout
import com.bravarex.chat.widget.MsgStateView
import com.chad.library.adapter.base.BaseQuickAdapter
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
        /** Gets a touch on a bubble first; true when it took it. */
        fun onTouchChatMainView(view: View, event: MotionEvent): Boolean = false

        fun onItemClick(view: View, message: ChatMessage)

        /** A long press on a bubble: the message menu. */
        fun onItemLongClick(view: View, message: ChatMessage) {}

        /** [limitReached]: the box was refused, as 50 messages are selected already. */
        fun onSelectionChanged(message: ChatMessage, limitReached: Boolean) {}

        /** Multi-select mode: each row shows its check box. */
        fun isSelectMode(): Boolean = false

        /** "Edit" on a recalled message: its text goes back in the input. */
        fun onReedit(message: ChatMessage) {}
    }

    lateinit var context: Context

    /** The list adapter this provider binds rows for; the adapter sets it. */
    var adapter: BaseQuickAdapter<ChatMessage, *>? = null

    /** The context the rows are made in. */
    fun c(): Context = context

    /**
     * The view type (the message type) this provider renders. A provider overrides one of
     * getItemViewType, d or getItemType.
     */
    open fun getItemViewType(): Int = d()

    open fun d(): Int = getItemType()

    open fun getItemType(): Int = 0

    /** The row layout; every kind of message shares item_msg_normal. */
    open fun getItemLayout(): Int = R.layout.item_msg_normal

    /**
     * Inflates the bubble into message_layout once per row and gives its root. A provider
     * overrides one of inflateItemView, createView or getItemView.
     */
    open fun inflateItemView(holder: BaseViewHolder): View = createView(holder)

    open fun createView(holder: BaseViewHolder): View = getItemView(holder)

    open fun getItemView(holder: BaseViewHolder): View = holder.getView(R.id.message_layout)

    /** Fills the bubble with [message]; by default [bindMessage]. */
    open fun convert(holder: BaseViewHolder, message: ChatMessage) {
        bindMessage(holder, message)
    }

    open fun bindMessage(holder: BaseViewHolder, message: ChatMessage) {}

    open fun tintBackground(view: View, message: ChatMessage) {}

    open fun isRtcType(): Boolean = false

    /** Whether own messages show unread/read in a private chat. */
    open fun shouldShowState(): Boolean = !isRtcType()

    fun isSendType(message: ChatMessage): Boolean = message.isSendType

    /** A click on the bubble, after the chat screen had it. */
    open fun onItemClick(view: View, message: ChatMessage) {}

    open fun onItemChildClick(view: View, message: ChatMessage) {}

    /** Hands a click on the bubble to the chat screen. */
    fun onMessageClick(view: View, message: ChatMessage) {
        providerArgs.onItemClick(view, message)
    }

    /** The bubble's row came on screen. */
    open fun onViewAttached(view: View, message: ChatMessage) {}

    /** Set when a long press took the touch: the release that follows is not a click. */
    @JvmField
    var skipRelease = false

    open fun onPressDown(view: View, message: ChatMessage) {
        view.isPressed = true
    }

    open fun onPressRelease(view: View, message: ChatMessage) {
        view.isPressed = false
    }

    /** Binds the common row, then the bubble. */
    fun bindRow(holder: BaseViewHolder, message: ChatMessage) {
        val send = message.isSendType
        // own messages mirror the row: avatar and bubble on the right
        holder.getView<LinearLayout>(R.id.ll_row_container).layoutDirection =
            if (send) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        holder.getView<ViewGroup>(R.id.message_layout).layoutDirection = View.LAYOUT_DIRECTION_LTR
        holder.getView<View>(R.id.ll_name).visibility =
            if (!send && message.channelType == 1) View.VISIBLE else View.GONE
        holder.setText(R.id.tv_name, message.sender?.displayName ?: message.from)
        holder.getView<ChatAvatarView>(R.id.iv_avatar).contentDescription = message.from
        holder.getView<TextView>(R.id.tv_message_time).apply {
            visibility = if (message.showTime) View.VISIBLE else View.GONE
            text = DateUtils.getRelativeTimeSpanString(message.datetime)
        }
        bindState(holder, message, message.state)
        // how many focused the message; a click lists them
        holder.getView<TextView>(R.id.tv_focus).apply {
            val focused = message.focusNum ?: 0
            visibility = if (focused > 0) View.VISIBLE else View.GONE
            text = context.getString(R.string.chat_message_focus_num, focused)
            setOnClickListener(ChatItemClickListener(this@BaseChatProvider, message, 0))
        }
        val select = holder.getView<CheckBox>(R.id.cb_select)
        select.visibility = if (providerArgs.isSelectMode()) View.VISIBLE else View.GONE
        select.tag = message
        select.setOnCheckedChangeListener(null)
        select.isChecked = message.isSelected
        select.setOnCheckedChangeListener(CheckChangeListener(select, message, this))
        // while selecting, a tap on the row ticks the box instead of opening the bubble
        val row = holder.getView<ChatRelativeLayout>(R.id.layout_row)
        row.setSelectable(providerArgs.isSelectMode())
        row.setOnClickListener(if (providerArgs.isSelectMode()) CheckBoxClickListener(select, 0) else null)
        val bubble = inflateItemView(holder)
        bubble.setOnClickListener(ChatItemClickListener(this, message, 0))
        bubble.setOnLongClickListener { providerArgs.onItemLongClick(it, message); true }
        convert(holder, message)
        tintBackground(bubble, message)
    }

    private fun bindState(holder: BaseViewHolder, message: ChatMessage, state: Int) {
        val stateView = holder.getView<MsgStateView>(R.id.sent_state)
        if (message.isSendType) {
            stateView.visibility = View.VISIBLE
            stateView.setMsgState(shouldShowState(), message.channelType == 0, state, ChatItemClickListener(this, message, 1))
        } else {
            stateView.visibility = View.GONE
        }
    }

    /**
     * A part of a message changed: each payload is a Bundle naming what (MSG_STATE: the send
     * state); the provider updates its bubble in [convertPayloads].
     */
    fun bindPayloads(holder: BaseViewHolder, message: ChatMessage, payloads: List<Any>) {
        payloads.filterIsInstance<Bundle>().forEach { bundle ->
            val state = bundle.getInt("MSG_STATE", -1)
            if (state != -1) bindState(holder, message, state)
            convertPayloads(holder, message, bundle)
        }
    }

    open fun convertPayloads(holder: BaseViewHolder, message: ChatMessage, bundle: Bundle) {
        convertPartial(holder, message, bundle)
    }

    open fun convertPartial(holder: BaseViewHolder, message: ChatMessage, bundle: Bundle) {}
}
