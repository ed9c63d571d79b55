/*
 * getItemOffsets reserves size pixels after each item except the last, and onDraw paints that gap
 * beneath the items. Both apply the same skip test, so the painted line always matches the
 * reserved space. Any orientation other than VERTICAL is treated as horizontal, with the gap to
 * the right of each item.
 */
package com.bravarex.widget.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A line of [color], [heightDp] thick, after every item but the last; [orientation] is the
 * list's (LinearLayoutManager.VERTICAL = 1 draws horizontal lines under items).
 */
class RecyclerViewDivider @JvmOverloads constructor(
    context: Context,
    color: Int,
    heightDp: Float = 0.5f,
    private val orientation: Int = LinearLayoutManager.VERTICAL
) : RecyclerView.ItemDecoration() {

    /**
     * Converts dp to whole pixels by rounding, never below 1px. For example, 0.5dp at density 1.5
     * gives 0.75 + 0.5 = 1.25, so 1px; at density 3 it gives 1.5 + 0.5 = 2.0, so 2px.
     */
    private val size: Int = (heightDp * context.resources.displayMetrics.density + 0.5f).toInt().coerceAtLeast(1)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // NO_POSITION and the last adapter position get no gap. With no adapter, count is 0 and
        // count - 1 is -1, so every position is skipped.
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            outRect.set(0, 0, 0, 0)
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size)
        } else {
            outRect.set(0, 0, size, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= count - 1) continue
            val lp = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line starts below the item's bottom margin and spans the parent's width
                // inside its padding, filling exactly the offset added under the item.
                val top = child.bottom + lp.bottomMargin
                c.drawRect(parent.paddingLeft.toFloat(), top.toFloat(), (parent.width - parent.paddingRight).toFloat(), (top + size).toFloat(), paint)
            } else {
                val left = child.right + lp.rightMargin
                c.drawRect(left.toFloat(), parent.paddingTop.toFloat(), (left + size).toFloat(), (parent.height - parent.paddingBottom).toFloat(), paint)
            }
        }
    }
}
