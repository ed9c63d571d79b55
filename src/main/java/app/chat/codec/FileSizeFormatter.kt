package app.chat.codec

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Sizes and dates of chat files as the lists show them, and the thumbnails of sent videos.
 */
object FileSizeFormatter {

    /** [size] in bytes as B, KB, MB or GB with up to two decimals, e.g. 1.5MB. */
    fun format(size: Long): String {
        if (size < 1024) return "${maxOf(size, 0)}B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = size / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.2f", value).trimEnd('0').trimEnd('.') + units[unit]
    }

    fun formatSize(size: Long): String = format(size)

    fun formatFileSize(size: Long): String = format(size)

    /** A message time (ms) as year/month/day. */
    fun formatDate(datetime: Long): String =
        SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(datetime))

    /** The folder the thumbnails of sent videos are made in. */
    fun thumbDirPath(context: Context): String =
        File(context.externalCacheDir ?: context.cacheDir, "video_thumb").absolutePath

    /**
     * A JPEG of the first frame of the video at [path] (a file path or content uri) in [dir];
     * null when the video cannot be read.
     */
    fun createVideoThumb(context: Context, path: String?, dir: File): File? {
        if (path.isNullOrEmpty()) return null
        val retriever = MediaMetadataRetriever()
        return try {
            if (path.startsWith("content://")) {
                retriever.setDataSource(context, Uri.parse(path))
            } else {
                retriever.setDataSource(path)
            }
            val frame = retriever.frameAtTime ?: return null
            if (!dir.exists()) dir.mkdirs()
            val file = File(dir, "thumb_${System.currentTimeMillis()}.jpg")
            FileOutputStream(file).use { frame.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            file
        } catch (e: Exception) {
            null
        } finally {
            runCatching { retriever.release() }
        }
    }
}
