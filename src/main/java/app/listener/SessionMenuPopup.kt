package app.listener

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.PopupWindow
import com.bravarex.chat.conversation.SessionViewModel

/**
 * The long-press menu of a session in the session list, and what its options act on: the session
 * [address] ([id]) of [type] ([sessionType]: 0 private chat, 1 group) named [name], and the
 * session list's [sessionViewModel]. The options are the rows of [listView]; each closes the menu
 * ([dialog]). It shows at the touch point ([touchX], [touchY], screen coordinates).
 */
class SessionMenuPopup(
    val context: Context,
    val sessionViewModel: SessionViewModel,
) : PopupWindow(context) {

    var address: String = ""

    var name: String = ""

    var type: Int = 0

    var touchX: Int = 0

    var touchY: Int = 0

    val id: String get() = address

    val sessionType: Int get() = type

    /** The menu itself: the options close it. */
    val dialog: PopupWindow get() = this

    val listView: ListView? = ListView(context)

    /** Heard when the menu closes. */
    var onDismiss: OnDismissListener? = null
        set(value) {
            field = value
            setOnDismissListener(value)
        }

    init {
        contentView = listView
        width = (context.resources.displayMetrics.widthPixels * 0.4f).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0xFFFFFFFF.toInt()))
    }

    /** Shows the menu at the touch point that pressed [anchor]. */
    fun show(anchor: View) {
        showAtLocation(anchor, Gravity.NO_GRAVITY, touchX, touchY)
    }
}
