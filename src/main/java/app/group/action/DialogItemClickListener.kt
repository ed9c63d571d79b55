/*
 * Routes a tap on a bottom-sheet row by a mode set at construction: to the group info or file
 * detail screen's static handler along with the dialog, or, for the gallery, straight to the
 * tapped option's own action.
 */
package app.group.action

import android.view.View
import android.widget.AdapterView
import app.click2.DialogOption
import com.bravarex.chat.group.GroupInfoActivity
import com.bravarex.chat.media.ImageGalleryFragment
import com.bravarex.chat.ui.FileDetailActivity
import com.bravarex.chat.widget.BottomListDialog

// Modes 0 and 1 hand the click to the owning screen, mode 2 runs the picked option of the gallery's sheet.
internal class DialogItemClickListener private constructor(private val mode: Int, private val target: Any) : AdapterView.OnItemClickListener {

    constructor(fragment: ImageGalleryFragment) : this(2, fragment)

    /**
     * The caller chooses the mode, 0 for group info and 1 for file detail.
     */
    constructor(dialog: BottomListDialog, mode: Int) : this(mode, dialog)

    override fun onItemClick(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        when (mode) {
            0 -> GroupInfoActivity.onBottomDialogItemClick(target as BottomListDialog, adapterView, view, position, id)
            1 -> FileDetailActivity.onBottomDialogItemClick(target as BottomListDialog, adapterView, view, position, id)
            else -> {
                val fragment = target as ImageGalleryFragment
                (adapterView.getItemAtPosition(position) as DialogOption).action.invoke()
                val dialog = fragment.optionsDialog
                dialog?.cancel()
            }
        }
    }
}
