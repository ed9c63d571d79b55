/*
 * Lets vertical nested scrolls and flings from a child open or close the soft keyboard through
 * InsetsAnimator. The view accepts a touch scroll and remembers the child. Upward pre-scrolls hide
 * a visible keyboard, leftover downward scroll shows a hidden one, and flings do the same by sign
 * of velocity. hideEnabled and showEnabled gate each direction. Layout stays suppressed while a
 * gesture drives the animation, and onStopNestedScroll resets the per-gesture state.
 */
package com.bravarex.chat.animation

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets

import androidx.annotation.RequiresApi
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import androidx.core.view.ViewCompat.SCROLL_AXIS_VERTICAL

import java.util.Arrays

import insets.FlingInsetsCallback
import insets.InsetsAnimator
import insets.ViewOffsets

/**
 * A [NestedScrollingParent3] that controls the soft keyboard visibility via animations and gestures.
 */
@RequiresApi(30)
class InsetsNestedScrollingParent(
    private val view: ViewGroup
) : NestedScrollingParent3 {

    /**
     * Set in onNestedScrollAccepted and used to measure how far the child moves when an insets
     * animation starts.
     */
    private var nestedScrollChild: View? = null
    /**
     * Child Y shift caused by starting the animation, handed back to the child on the next
     * pre-scroll.
     */
    private var animationOffset = 0
    private val parentHelper = NestedScrollingParentHelper(view)
    private val insetsAnimator = InsetsAnimator()

    /**
     * Child window location captured before an animation starts, zeroed again when the nested
     * scroll stops.
     */
    private val windowLocation = IntArray(2)

    var hideEnabled = true
    var showEnabled = true

    private fun startInsetsAnimation() {
        // Undone in onStopNestedScroll, so layout passes are held for the rest of the gesture.
        view.suppressLayout(true)

        // Record the child's location before the insets animation starts.
        nestedScrollChild?.getLocationInWindow(windowLocation)

        insetsAnimator.start(view) {
            val nestedScrollChild = nestedScrollChild
            if (nestedScrollChild != null) {
                insetsAnimator.scroll(0)

                // Compute any animation offset in the child.
                val location = ViewOffsets.location
                nestedScrollChild.getLocationInWindow(location)
                // Example: the child sat at y=500 and is at y=460 after the first callback, giving
                // an offset of -40.
                animationOffset = location[1] - windowLocation[1]
            }
        }
    }

    override fun getNestedScrollAxes() = view.nestedScrollAxes

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        // A fling during a gesture-driven animation finishes that animation with the fling's
        // velocity.
        if (insetsAnimator.isAnimating) {
            insetsAnimator.fling(velocityY)
            return true
        }

        val imeVisible =
            view.rootWindowInsets.isVisible(WindowInsets.Type.ime())
        // Positive velocity opens a hidden keyboard and negative velocity closes a visible one;
        // any other case returns false and is left to normal fling handling.
        return if (velocityY > 0 && showEnabled && !imeVisible) {
            insetsAnimator.start(view, FlingInsetsCallback(insetsAnimator, velocityY))
            true
        } else if (velocityY < 0 && hideEnabled && imeVisible) {
            insetsAnimator.start(view, FlingInsetsCallback(insetsAnimator, velocityY))
            true
        } else {
            false
        }
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float) =
        view.onNestedPreFling(target, velocityX, velocityY)

    /**
     * Only vertical touch scrolls are accepted, so non-touch (fling-driven) nested scrolls never
     * reach the handlers below.
     */
    override fun onStartNestedScroll(
        child: View,
        target: View,
        axes: Int,
        type: Int
    ) = (axes and SCROLL_AXIS_VERTICAL) != 0 &&
            type == ViewCompat.TYPE_TOUCH

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // While the animator is busy the whole delta is consumed, so the child does not scroll.
        if (insetsAnimator.isBusy) {
            consumed[0] = dx
            consumed[1] = dy
            return
        }

        var dy = dy

        // Consume any animation offsets.
        if (animationOffset != 0) {
            // With offset -40 and dy -10, consumed becomes -40 and dy becomes 30, so the child's
            // jump is absorbed and no hide is tried.
            consumed[1] = animationOffset
            dy -= animationOffset
            animationOffset = 0
        }

        if (dy < 0) {
            if (insetsAnimator.isAnimating) {
                // The animator takes the upward delta and whatever it returns is subtracted from
                // what is reported consumed.
                consumed[1] -= insetsAnimator.scroll(-dy)
            } else if (hideEnabled && !insetsAnimator.isBusy) {
                if (view.rootWindowInsets.isVisible(WindowInsets.Type.ime())) {
                    startInsetsAnimation()
                    consumed[1] = dy
                }
            }
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Positive unconsumed dy means the child could not scroll further down, which is what
        // opens a hidden keyboard.
        if (dyUnconsumed > 0) {
            if (insetsAnimator.isAnimating) {
                consumed[1] = -insetsAnimator.scroll(-dyUnconsumed)
            } else if (showEnabled && !insetsAnimator.isBusy) {
                if (!view.rootWindowInsets.isVisible(WindowInsets.Type.ime())) {
                    startInsetsAnimation()
                    consumed[1] = dyUnconsumed
                }
            }
        }
    }

    override fun onNestedScrollAccepted(
        child: View,
        target: View,
        axes: Int,
        type: Int
    ) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type)
        nestedScrollChild = child
    }

    override fun onStopNestedScroll(
        target: View,
        type: Int
    ) {
        parentHelper.onStopNestedScroll(target, type)

        if (insetsAnimator.isAnimating) {
            // Calls fling with no velocity when the animator has no controller at gesture end.
            if (insetsAnimator.controller == null) {
                insetsAnimator.fling(null)
            }
        }

        animationOffset = 0
        Arrays.fill(windowLocation, 0)
        view.suppressLayout(false)
    }

    // Legacy implementations.
    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) =
        onNestedScrollAccepted(child, target, axes, ViewCompat.TYPE_TOUCH)

    /**
     * The consumed result is written into the shared ViewOffsets.location array and is not read
     * here.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) = onNestedScroll(
        target,
        dxConsumed,
        dyConsumed,
        dxUnconsumed,
        dyUnconsumed,
        type,
        ViewOffsets.location
    )

    /**
     * This overload and the two legacy ones below it forward to the ViewGroup's own nested-scroll
     * handling instead of the insets logic.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) = view.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)

    override fun onStopNestedScroll(target: View) =
        onStopNestedScroll(target, ViewCompat.TYPE_TOUCH)

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) =
        view.onNestedPreScroll(target, dx, dy, consumed)

    override fun onStartNestedScroll(child: View, target: View, axes: Int) =
        view.onStartNestedScroll(child, target, axes)
}
