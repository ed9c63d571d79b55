package com.bravarex.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

/**
 * The row of a chat item. While selectable (the list is in multi-select), a touch goes to the row
 * itself, not to the bubble inside, so a tap selects the message instead of opening it.
 */
class ChatRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var selectable: Boolean = false
        private set

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = selectable || super.onInterceptTouchEvent(ev)
}
