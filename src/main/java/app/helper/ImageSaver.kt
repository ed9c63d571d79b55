/*
 * Saves a bitmap as a JPEG in a Pictures subfolder through MediaStore and returns the new entry's
 * content Uri. It returns null for an empty folder, a null bitmap, a failed insert or an
 * IOException while writing. On Android Q and later, per isAndroidQ, the row is inserted with a
 * relative path and marked pending, written, and then marked not pending. On older versions an
 * absolute path is stored in the DATA column, and that directory is created before writing.
 */
package app.helper

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.seltavex.architecture.util.isAndroidQ
import java.io.File
import java.io.IOException

object ImageSaver {

    @SuppressLint("InlinedApi")
    fun saveBitmap(context: Context, bitmap: Bitmap?, folder: String): Uri? {
        if (folder.isEmpty()) {
            return null
        }
        if (bitmap == null) {
            return null
        }

        // The millisecond timestamp gives each save its own display name, in the form
        // IMG_<millis>.jpg.
        val fileName = "IMG_${System.currentTimeMillis()}.jpg"
        val dirPath = "${Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        ).absolutePath}/${folder}"

        val contentResolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            if (isAndroidQ()) {
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    "${Environment.DIRECTORY_PICTURES}/${folder}"
                )
                // IS_PENDING set to 1 keeps the entry hidden from other apps until its bytes are
                // written; it is cleared after writing below.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            } else {
                // Before Q, MediaStore takes the full file path under the public Pictures
                // directory instead of a relative path.
                put(MediaStore.MediaColumns.DATA, "$dirPath/$fileName")
            }
        }

        val uri = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
        )

        // If insert returned null, nothing is written and that null Uri is returned at the end.
        uri?.let {
            try {
                // Only the pre-Q path needs the directory on disk, because the DATA column points
                // straight into it.
                if (!isAndroidQ()) {
                    val file = File(dirPath)
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                }

                val out = contentResolver.openOutputStream(it)
                // The finally block closes the stream even when compress or flush throws.
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out?.flush()
                } finally {
                    out?.close()
                }

                if (isAndroidQ()) {
                    values.clear()
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    // Clearing IS_PENDING on the same Uri publishes the finished image to other
                    // apps.
                    contentResolver.update(uri, values, null, null)
                }
            } catch (e: IOException) {
                // After an IOException the inserted entry is removed and null is returned.
                e.printStackTrace()
                contentResolver.delete(it, null, null)
                return null
            }
        }
        return uri
    }
}
