package gallery

import android.view.View
import android.widget.AdapterView
import app.click2.DialogOption
import com.bravarex.chat.media.ImageGalleryFragment

/**
 * A row of the picture's options sheet: closes the sheet, then runs the option picked.
 */
class GalleryMenuClickListener(private val fragment: ImageGalleryFragment) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        fragment.bottomDialog?.dismiss()
        fragment.bottomDialog = null
        (parent.getItemAtPosition(position) as? DialogOption)?.action?.invoke()
    }
}
