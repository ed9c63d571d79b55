package app.listener

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bravarex.chat.R
import com.qmuiteam.qmui.widget.popup.QMUIBasePopup

/**
 * The popup the app's menus are built on: a frame ([getRootLayout]) holding the content set by
 * [setContentView] and an arrow above and below it, shown next to a view, below it when
 * [direction] is [DIRECTION_BOTTOM] (else above it), moved by [xOffset]/[yOffset].
 */
abstract class ChatPopupBase<T : QMUIBasePopup<T>>(context: Context, private val direction: Int) : QMUIBasePopup<T>(context) {

    open fun getRootLayout(): Int = R.layout.popup_layout_qmui_chat

    private val root: View by lazy { LayoutInflater.from(mContext).inflate(getRootLayout(), null, false) }

    val mArrowUp: ImageView get() = root.findViewById(R.id.arrow_up)

    val mArrowDown: ImageView get() = root.findViewById(R.id.arrow_down)

    var xOffset = 0

    var yOffset = 0

    /** The window the popup is shown in. */
    val popupWindow get() = mWindow

    /** Puts [view] in the popup's frame. */
    fun setContentView(view: View?) {
        val box = root.findViewById<ViewGroup>(R.id.box)
        box.removeAllViews()
        view?.let { box.addView(it) }
        mWindow.contentView = root
        mWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        mWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /** Where the popup goes for [attachedView] (screen coordinates of its top left corner). */
    open fun onShowBegin(parent: View, attachedView: View): Point {
        if (mWindow.contentView == null) setContentView(null)
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = IntArray(2)
        attachedView.getLocationOnScreen(location)
        val below = direction == DIRECTION_BOTTOM
        mArrowUp.visibility = if (below) View.VISIBLE else View.GONE
        mArrowDown.visibility = if (below) View.GONE else View.VISIBLE
        val y = if (below) location[1] + attachedView.height else location[1] - root.measuredHeight
        return Point(location[0] + xOffset, y + yOffset)
    }

    fun show(attachedView: View) {
        val point = onShowBegin(attachedView.rootView, attachedView)
        showAtLocation(attachedView, point.x, point.y)
    }

    /** Shows the popup below [anchorView]. */
    fun showAsDropDown(anchorView: View) {
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        if (mWindow.contentView == null) setContentView(null)
        showAtLocation(anchorView, location[0] + xOffset, location[1] + anchorView.height + yOffset)
    }

    companion object {
        const val DIRECTION_TOP = 0
        const val DIRECTION_BOTTOM = 1
        const val DIRECTION_NONE = 2
    }
}
