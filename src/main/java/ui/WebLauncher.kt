package ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens a web page: mode 0 in the app's web container ("/biz/web_activity", extras title, url, params),
 * any other mode in the device's browser.
 */
class WebLauncher(private val context: Context, private val mode: Int) {

    fun open(title: String?, url: String, params: String) {
        if (mode == 0) {
            ARouter.getInstance().build("/biz/web_activity")
                .withString("title", title ?: "")
                .withString("url", url)
                .withString("params", params)
                .navigation(context)
        } else {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
