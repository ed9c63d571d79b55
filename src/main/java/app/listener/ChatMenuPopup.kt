/*
 * A chat menu popup with direction fixed at 1, using the shared chat popup layout, that hides both
 * arrows.
 */
package app.listener

import android.content.Context
import android.graphics.Point
import android.view.View
import com.bravarex.chat.R

class ChatMenuPopup(context: Context) : ChatPopupBase<ChatMenuPopup>(context, 1) {
    override fun getRootLayout(): Int = R.layout.popup_layout_qmui_chat

    override fun onShowBegin(parent: View, attachedView: View): Point {
        // Arrows are hidden after the base call, and its point is returned as is.
        val res = super.onShowBegin(parent, attachedView)
        mArrowDown.visibility = View.GONE
        mArrowUp.visibility = View.GONE
        return res
    }
}
