/*
 * Writes an input stream into the shared Pictures collection through MediaStore and returns the
 * new content URI wrapped in a Result. On Android 10 and later the row is inserted as pending
 * under a relative path and made visible after the copy; on older versions an absolute file path
 * is supplied instead. Any exception becomes an Error rather than propagating.
 */
package app.download

import android.content.ContentResolver
import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.seltavex.architecture.data.LocalFile
import com.seltavex.architecture.data.Result
import java.io.File
import java.io.InputStream

/**
 * 保存图片协程
 */
class SaveImageCoroutine(private val name: String,
                         private val mimeType: String,
                         private val input: InputStream) {

    suspend operator fun invoke(): Result<LocalFile> {
        return try {
            val resolver: ContentResolver = DownloadManager2.context().contentResolver
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // For a rootFolder value of app, the entry lands in Pictures/app.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES
                        + File.separator + DownloadManager2.rootFolder.value)
                // IS_PENDING set to 1 keeps the item hidden from other apps until it is cleared
                // after the copy.
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)
            } else {
                val picFolder = (Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES).absolutePath
                        + File.separator + DownloadManager2.rootFolder.value)
                contentValues.put(MediaStore.MediaColumns.DATA, picFolder + File.separator + name)
            }
            // A null URI from insert yields an Error result.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            uri?.let {
                val output = resolver.openOutputStream(uri)
                output?.use {
                    // The input stream is not closed here, so whoever created it still owns it.
                    input.copyTo(output)
                    output.flush()
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentValues.clear()
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    resolver.update(uri, contentValues, null, null)
                }
                Result.Success(LocalFile(uri.toString(), null))
            } ?: Result.Error(Exception("保存失败"))
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
