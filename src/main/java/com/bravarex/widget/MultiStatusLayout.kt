/*
 * Decides which children are visible from one current state. A view registered for a state is
 * shown alone, and every other child counts as content. show stores the state and recomputes the
 * visibility of every child. setStatusView applies it again when the view it sets belongs to the
 * current state.
 */
package com.bravarex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A FrameLayout that shows one of its states: the content (its children), or a loading, empty or
 * error view set by the app.
 */
class MultiStatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val STATUS_CONTENT = 0
        const val STATUS_LOADING = 1
        const val STATUS_EMPTY = 2
        const val STATUS_ERROR = 3
    }

    private val statusViews = HashMap<Int, View>()
    var status: Int = STATUS_CONTENT
        private set

    /** The view shown for [status] (loading, empty or error). */
    fun setStatusView(status: Int, view: View) {
        // Replacing a state's view also takes the old view out of the layout, so each state keeps
        // at most one view.
        statusViews.remove(status)?.let { removeView(it) }
        statusViews[status] = view
        view.visibility = GONE
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        if (this.status == status) show(status)
    }

    fun showContent() = show(STATUS_CONTENT)
    fun showLoading() = show(STATUS_LOADING)
    fun showEmpty() = show(STATUS_EMPTY)
    fun showError() = show(STATUS_ERROR)

    fun show(status: Int) {
        this.status = status
        val statusView = statusViews[status]
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // A state with no registered view leaves the content visible. For example, showError()
            // with no error view keeps the content shown and hides the other status views.
            val isStatusView = statusViews.containsValue(child)
            child.visibility = when {
                isStatusView -> if (child === statusView) VISIBLE else GONE
                else -> if (status == STATUS_CONTENT || statusView == null) VISIBLE else GONE
            }
        }
    }
}
