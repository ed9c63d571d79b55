package com.bravarex.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bravarex.chat.R

/**
 * The send state beside an own message: a spinner while sending (0), a red mark that resends on
 * click when sending failed (1); once delivered, a private chat shows "unread" (2) or "read" (3),
 * a group nothing.
 */
class MsgStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val sending = ProgressBar(context).apply { isIndeterminate = true }
    private val failed = ImageView(context).apply {
        setImageResource(R.drawable.chat_msg_state_fail)
        contentDescription = context.getString(R.string.chat_msg_state_fail)
    }
    private val readState = TextView(context).apply { textSize = 11f }

    var state: Int = STATE_SENT
        private set

    init {
        val size = (18 * resources.displayMetrics.density).toInt()
        addView(sending, LayoutParams(size, size, Gravity.CENTER))
        addView(failed, LayoutParams(size, size, Gravity.CENTER))
        addView(readState, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /**
     * Shows [state]; the read marks only when [showState] and in a private chat ([isPrivate]).
     * [onFailClick] runs when the failed mark is clicked.
     */
    fun setMsgState(showState: Boolean, isPrivate: Boolean, state: Int, onFailClick: OnClickListener?) {
        this.state = state
        sending.visibility = if (state == STATE_SENDING) View.VISIBLE else View.GONE
        failed.visibility = if (state == STATE_FAIL) View.VISIBLE else View.GONE
        failed.setOnClickListener(if (state == STATE_FAIL) onFailClick else null)
        val read = state == STATE_READ
        readState.visibility =
            if (showState && isPrivate && (state == STATE_SENT || read)) View.VISIBLE else View.GONE
        readState.setText(if (read) R.string.chat_msg_state_read else R.string.chat_msg_state_unread)
        readState.setTextColor(if (read) 0xFF9E9E9E.toInt() else 0xFF1E88E5.toInt())
    }

    companion object {
        const val STATE_SENDING = 0
        const val STATE_FAIL = 1
        const val STATE_SENT = 2
        const val STATE_READ = 3
    }
}
