package app.chat.touch

import android.text.format.DateUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bravarex.chat.R
import com.bravarex.chat.core.data.model.ForwardMsg
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seltavex.architecture.ext.load

/**
 * The renderer of one kind of message in a forwarded chat record (its view type is the message
 * type). The row (item_forward_normal) is common: the sender's avatar and name, the time when it
 * is due; a provider fills the bubble in message_layout ([createView] once, [bindData] on every
 * bind). Clicks and touches on a bubble go to [listener], the record's screen.
 */
abstract class ForwardListenerHolder(@JvmField val listener: ForwardActionListener) : BaseItemProvider<ForwardMsg>() {

    /** What the record's screen does with the touches and clicks on a bubble. */
    interface ForwardActionListener {
        /** Gets a touch on a bubble first; true when it took it. */
        fun onTouchChatMainView(view: View, event: MotionEvent): Boolean = false

        fun onItemClick(view: View, msg: ForwardMsg)

        fun onItemLongClick(view: View, msg: ForwardMsg) {}
    }

    abstract fun getItemType(): Int

    override val itemViewType: Int get() = getItemType()

    override val layoutId: Int get() = R.layout.item_forward_normal

    /** The bubble's parent in the row. */
    fun getContainer(holder: BaseViewHolder): ViewGroup = holder.getView(R.id.message_layout)

    /** Inflates the bubble into the container once per row and gives its root. */
    abstract fun createView(holder: BaseViewHolder): View

    /** Fills the bubble with [msg]. */
    abstract fun bindData(holder: BaseViewHolder, msg: ForwardMsg)

    open fun onItemClick(view: View, msg: ForwardMsg) {
        listener.onItemClick(view, msg)
    }

    open fun onItemLongClick(view: View, msg: ForwardMsg) {
        listener.onItemLongClick(view, msg)
    }

    /** Set when a long press took the touch: the release that follows is not a click. */
    @JvmField
    var skipRelease = false

    open fun onPressDown(view: View, msg: ForwardMsg) {
        view.isPressed = true
    }

    open fun onPressRelease(view: View, msg: ForwardMsg) {
        view.isPressed = false
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        createView(viewHolder)
    }

    override fun convert(helper: BaseViewHolder, item: ForwardMsg) {
        helper.getView<ImageView>(R.id.iv_avatar).load(item.avatar.ifEmpty { null }, R.drawable.chat_avatar_person)
        helper.getView<TextView>(R.id.tv_name).text = item.name
        helper.getView<TextView>(R.id.tv_message_time).apply {
            visibility = if (item.showTime) View.VISIBLE else View.GONE
            text = DateUtils.getRelativeTimeSpanString(item.datetime)
        }
        val bubble = createView(helper)
        bubble.setOnClickListener { onItemClick(it, item) }
        bubble.setOnLongClickListener {
            skipRelease = true
            onItemLongClick(it, item)
            true
        }
        bindData(helper, item)
    }
}
