/*
 * Forwards clicks to a ChatInputView handler at most once per interval. The last-click time is
 * stored on the wrapped view, not on the view passed to onClick.
 */
package app.listener

import android.view.View
import android.widget.Checkable
import com.bravarex.chat.widget.ChatInputView
import com.seltavex.architecture.ext.lastClickTime

internal class ThrottledClickListener(
    private val view: View,
    private val interval: Long,
    private val listener: ChatInputView.ClickListener
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // With an interval of 500 and a last click at 1000 ms, a click at 1400 is dropped and a
        // click at 1600 runs.
        val now = System.currentTimeMillis()
        // Throttle by the given interval; checkable views are never throttled
        if (now - view.lastClickTime > interval || view is Checkable) {
            view.lastClickTime = now;
            listener.handler().invoke(view)
        }
    }

}
