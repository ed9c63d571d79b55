/*
 * Blocks user paging unless scrollable is true, since both touch hooks return false before the
 * pager sees the event. A page change by code with one argument jumps without the slide animation.
 */
package com.bravarex.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that pages only by code (setCurrentItem) while [scrollable] is false (the default).
 */
class NoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    var scrollable: Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onTouchEvent(ev)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onInterceptTouchEvent(ev)

    override fun setCurrentItem(item: Int) {
        // Passing false makes the page appear at once. The two-argument setCurrentItem is not
        // overridden, so it still animates when asked to.
        super.setCurrentItem(item, false)
    }
}
