package app.crypto

import android.content.Context
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import com.seltavex.architecture.util.FileUtils
import com.seltavex.architecture.util.isContent
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun String.toEncryptFile(
    context: Context,
    target: String
): File? {
    return withContext(Dispatchers.IO) {
        try {
            // Determine extension and source stream
            val (ext, source) = if (isContent(this@toEncryptFile)) {
                val uri = Uri.parse(this@toEncryptFile)
                val ct = uri?.let { context.contentResolver.getType(it) } ?: ""
                // An unknown MIME type gives an empty extension, so the file name then ends with a
                // bare dot.
                val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(ct) ?: ""
                ext to context.contentResolver.openInputStream(uri)
            } else {
                val ext = FileUtils.getExtension(this@toEncryptFile)
                ext to FileInputStream(File(this@toEncryptFile))
            }
            // A null input stream skips encryption, and nothing is written below.
            val encryptedStream = source?.let { src -> try { encrypt(src, target) } catch (e: Exception) { src.close(); throw e } }

            // Create temporary file
            val timestamp = System.currentTimeMillis()
            // externalCacheDir is null when external storage is unavailable; fall back to internal
            // cache.
            val cacheDir = context.externalCacheDir ?: context.cacheDir
            val random = Random()
            // A millisecond timestamp plus 5 characters from 62 gives 62^5 = 916,132,832 suffixes
            // per millisecond, so names rarely collide.
            // Only a copy that was encrypted is named TMP_ENC_ (the upload marks its URL by this).
            val prefix = if (encryptedStream != null && encryptedStream !== source) "TMP_ENC_" else "TMP_"
            val fileName = "${prefix}${timestamp}_" + (1..5).map { "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"[random.nextInt(62)] }.joinToString("")
            val tmpFile = File(cacheDir, "$fileName.$ext")

            // Write encrypted data
            encryptedStream?.use { input ->
                BufferedOutputStream(FileOutputStream(tmpFile)).use { out ->
                    input.copyTo(out)
                    out.flush()
                }
            }
            // Null is returned when no stream was written, so a returned file exists.
            if (encryptedStream != null) tmpFile else null
        } catch (e: Exception) {
            // Any failure is logged and yields null instead of being thrown.
            val stackTraceString = Log.getStackTraceString(e)
            com.tencent.mars.xlog.Log.c("ARCH_LOG::" + CoroutineScope::class.java.simpleName, stackTraceString)
            null
        }
    }
}
