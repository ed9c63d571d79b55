/*
 * Ties this header's look to a sibling WechatPullContent inside a CoordinatorLayout through the
 * nested behavior. While the content is open, the header slides so that it stays just above the
 * content's offset. While it is closed, the header scales and fades with how far the content is
 * pulled. Upward touch scrolls are first spent moving the scrolling view's translationY back to
 * zero. The header's first child must exist and be measured.
 */
package com.bravarex.chat.biz.widget.pullheader

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.seltavex.architecture.ext.dp

class WechatPullHeader : RelativeLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    class HeaderScrollBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<View>(context, attrs) {

        override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
            return dependency is WechatPullContent
        }

        override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
            // The behavior must sit on a WechatPullHeader, or this cast throws.
            val wechatPullHeader = child as WechatPullHeader
            val wechatPullContent = dependency as WechatPullContent

            if (wechatPullContent.isOpen) {
                val realHeaderHeight = wechatPullHeader.getChildAt(0).measuredHeight

                // An offset of 0 pins the header at 0. Otherwise, content at 300 with a first
                // child 200 tall puts the header at 100.
                if (wechatPullContent.translationY == 0f) {
                    wechatPullHeader.translationY = 0f
                } else wechatPullHeader.translationY = wechatPullContent.translationY - realHeaderHeight

            } else {
                val headerHeight = wechatPullHeader.getChildAt(0).measuredHeight.toFloat() - 0
                // With height 200 and offset 100, ratio is 0.5, giving scale 0.85 and alpha 0.75.
                // Offsets past 200 clamp ratio to 1.
                val ratio = minOf(wechatPullContent.translationY, headerHeight).div(headerHeight)

                wechatPullHeader.pivotX = wechatPullHeader.measuredWidth / 2f
                wechatPullHeader.pivotY = 100.dp.toFloat()

                wechatPullHeader.scaleX = 0.7f + ratio * 0.3f
                wechatPullHeader.scaleY = 0.7f + ratio * 0.3f
                wechatPullHeader.alpha = 0.5f + ratio * 0.5f
            }

            return true
        }

        override fun onNestedPreScroll(
            coordinatorLayout: CoordinatorLayout,
            child: View,
            target: View,
            dx: Int,
            dy: Int,
            consumed: IntArray,
            type: Int
        ) {
            val wechatPullHeader = child as WechatPullHeader

            super.onNestedPreScroll(coordinatorLayout, wechatPullHeader, target, dx, dy, consumed, type)

            // Only upward touch scrolls push the content back up
            if (dy<= 0 || type != ViewCompat.TYPE_TOUCH) return

            val top = target.translationY - dy

            // With translationY 50: dy 20 consumes 20, leaving 30. dy 80 consumes only 50 and
            // snaps to 0, and the rest scrolls normally.
            if (top >= 0) {
                consumed[1] = dy

                target.translationY = top
            } else {
                consumed[1] = target.translationY.toInt()

                target.translationY = 0f
            }
        }
    }
}
