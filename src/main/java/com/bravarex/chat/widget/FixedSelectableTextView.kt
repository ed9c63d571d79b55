package com.bravarex.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView

/**
 * A text view whose text can be selected and copied, that still reports a plain tap to its click
 * listener (a selectable TextView otherwise takes the first tap for the focus).
 */
class FixedSelectableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    init {
        setTextIsSelectable(true)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val focusedBefore = isFocused
        val handled = super.onTouchEvent(event)
        // The first tap only moves the focus here and the view reports no click for it: a tap that
        // took the focus and left no selection counts as a click.
        if (event.action == MotionEvent.ACTION_UP && !focusedBefore && isFocused && !hasSelection() &&
            event.eventTime - event.downTime < ViewConfiguration.getLongPressTimeout()
        ) {
            performClick()
        }
        return handled
    }
}
