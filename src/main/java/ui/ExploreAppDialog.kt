package ui

import android.content.Context
import app.ui.AppInfoDialog

/**
 * The info dialog of an explore app as the slide rows open it: the same dialog as the grid and
 * list rows show ([AppInfoDialog]: name over URL, open goes to the DApp page).
 */
class ExploreAppDialog(context: Context, themeResId: Int) {

    private val dialog = AppInfoDialog(context, themeResId)

    fun showAppInfo(name: String, url: String, icon: String) {
        dialog.show(name, url, icon)
    }
}
