/*
 * Tracks a drag on one LikeListAdapter row. On down it records the start point and translation,
 * and on move it decides once whether the gesture is a horizontal swipe, then follows the finger.
 * On up or cancel it animates the row open or shut. The adapter's swipedPosition is shared by
 * every listener holding that adapter; it names the one open row, or -1 when none is open.
 */
package app.click2

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravarex.chat.adapter.LikeListAdapter
import kotlin.math.abs

/**
 * Slides a row horizontally to reveal its actions; opening one row closes the previously opened one.
 */
class SwipeTouchListener(
    @JvmField val swipeView: View,
    @JvmField val viewHolder: LikeListAdapter.ViewHolder,
    @JvmField val adapter: LikeListAdapter,
    @JvmField val touchSlop: Int,
    @JvmField val openTranslation: Float,
    @JvmField val snapThreshold: Float
) : View.OnTouchListener {
    /**
     * Raw screen coordinates, so the row's own movement does not shift the reference point.
     */
    @JvmField
    var startX = 0f

    @JvmField
    var startY = 0f

    /**
     * Becomes true at most once per gesture, and only true lets move events drive the translation.
     */
    @JvmField
    var swiping = false

    /**
     * Lets a drag start from an already open row instead of from zero.
     */
    @JvmField
    var startTranslation = 0f

    override fun onTouch(
        v: View,
        event: MotionEvent
    ): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.rawX
                startY = event.rawY
                swiping = false
                startTranslation = swipeView.translationX
                val pos = viewHolder.bindingAdapterPosition
                // A different open row is closed first, and an unbound holder (NO_POSITION) skips
                // this check.
                if (pos != RecyclerView.NO_POSITION && adapter.swipedPosition >= 0 && adapter.swipedPosition != pos) {
                    adapter.resetSwipedItem()
                }
                // Returning false lets the view's own touch handling, such as clicks, still
                // receive the down event.
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - startX
                val dy = event.rawY - startY
                // The move must be mostly horizontal and beyond touchSlop. For example, with a
                // slop of 8, dx -12 and dy 3 starts a swipe, but dx -12 and dy 15 does not.
                if (!swiping && abs(dx) > abs(dy) && abs(dx) > touchSlop) {
                    swiping = true
                    // Stops the parent list from intercepting the rest of the gesture for
                    // scrolling.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                }
                if (swiping) {
                    val newTranslation =
                        (startTranslation + dx).coerceIn(openTranslation, 0f)
                    swipeView.translationX = newTranslation
                    return true
                }
                return false
            }
            MotionEvent.ACTION_UP -> {
                v.parent.requestDisallowInterceptTouchEvent(false)
                if (!swiping) return false
                val pos = viewHolder.bindingAdapterPosition
                // For example, with a threshold of -100, a release at -120 snaps open and a
                // release at -60 snaps shut.
                if (swipeView.translationX < snapThreshold) {
                    LikeListAdapter.animateTranslationX(adapter, swipeView, openTranslation)
                    // The open row is recorded only while the holder is still bound.
                    if (pos != RecyclerView.NO_POSITION) adapter.swipedPosition = pos
                } else {
                    LikeListAdapter.animateTranslationX(adapter, swipeView, 0f)
                    adapter.swipedPosition = -1
                }
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled swipe always closes the row and clears the open position.
                v.parent.requestDisallowInterceptTouchEvent(false)
                if (swiping) {
                    LikeListAdapter.animateTranslationX(adapter, swipeView, 0f)
                    adapter.swipedPosition = -1
                    return true
                }
                return false
            }
        }
        return false
    }
}
