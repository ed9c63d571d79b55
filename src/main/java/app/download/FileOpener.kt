package app.download

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.bravarex.chat.biz.base.BizFileProvider
import java.io.File

/**
 * Shows [file] in an app that views its type (by its extension); false when no app can.
 */
fun Context.openFile(file: File): Boolean {
    val uri = FileProvider.getUriForFile(this, BizFileProvider.getFileProviderAuthority(this), file)
    val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
    val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    return try {
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
