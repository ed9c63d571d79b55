/*
 * Routes a scanned QR string. Registered handlers are tried from highest to lowest priority, the
 * first one that returns true wins, and a handler's exceptions are swallowed. If no handler claims
 * the string, it is normalized, and any scheme starting with http opens the /main/app_dapp route
 * with that url. Anything else is copied to the clipboard, a toast says it is unrecognized, and
 * handle returns false.
 */
package app.qrscan

import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.widget.Toast
import app.helper.BizUtils.normalizeUrl
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.biz.R
import com.seltavex.architecture.ext.clipboardManager

object QrCodeRouter {
    val handlers = mutableListOf<QrHandler>()

    fun handle(context: Context, result: String?): Boolean {
        handlers.sortedByDescending { it.priority }.forEach {
            try {
                val result = it.handle(context, result)
                if (result) {
                    return true
                }
            } catch (e: Exception) {
            }
        }
        try {
            val url = normalizeUrl(result ?: "")
            val scheme = Uri.parse(url)?.scheme?.lowercase() ?: ""
            if (scheme.startsWith("http")) {
                // 处理URL
                ARouter.getInstance().build("/main/app_dapp").withString("url", url).navigation()
                return true
            }
            // Throwing here sends non-web results into the same clipboard fallback that catches
            // parse failures.
            throw Exception()
        } catch (ex: Exception) {
            context.clipboardManager?.setPrimaryClip(ClipData.newPlainText("QRCode", result))
            Toast.makeText(context, context.getString(R.string.biz_tips_qr_unrecongnize), Toast.LENGTH_SHORT).show()
        }
        return false
    }

    interface QrHandler {
        fun handle(context: Context, result: String?): Boolean
        val priority: Int
    }
}
