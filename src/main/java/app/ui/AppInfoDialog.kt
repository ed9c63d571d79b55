package app.ui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R

/**
 * The info dialog of an explore app: its name over its URL. Open goes to the DApp page with the
 * app's name, URL and icon; cancel closes the dialog. [themeResId] 0 takes the context's theme.
 */
class AppInfoDialog(private val context: Context, private val themeResId: Int) {

    fun show(name: String, url: String, icon: String) {
        AlertDialog.Builder(context, themeResId)
            .setTitle(name)
            .setMessage(url)
            .setPositiveButton(R.string.explore_open) { dialog, _ ->
                ARouter.getInstance().build("/main/app_dapp")
                    .withString("name", name)
                    .withString("url", url)
                    .withString("icon", icon)
                    .navigation(context)
                dialog.dismiss()
            }
            .setNegativeButton(R.string.explore_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
