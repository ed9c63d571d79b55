/*
 * Wraps a list adapter in a chat popup that uses the shared chat popup layout and keeps both
 * arrows hidden whenever it is shown.
 */
package app.listener

import android.content.Context
import android.graphics.Point
import android.view.View
import android.widget.BaseAdapter
import com.bravarex.chat.R

class AdapterPopup(
    val context: Context,
    val adapter: BaseAdapter,
    direction: Int = 1

) : ChatPopupBase<AdapterPopup>(context, direction) {

    /** [animStyle] is QMUI's animation kind; the window's own animation serves each. */
    constructor(context: Context, adapter: BaseAdapter, direction: Int, animStyle: Int) : this(context, adapter, direction)

    override fun getRootLayout(): Int = R.layout.popup_layout_qmui_chat

    override fun onShowBegin(parent: View, attachedView: View): Point {
        // Both arrows are hidden only after the base implementation runs, and its point is
        // returned unchanged.
        val res = super.onShowBegin(parent, attachedView)
        mArrowDown.visibility = View.GONE
        mArrowUp.visibility = View.GONE
        return res
    }

}
