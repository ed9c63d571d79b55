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
 * 保存视频协程
 */
class SaveVideoCoroutine(private val name: String,
                         private val mimeType: String,
                         private val input: InputStream) {

    suspend operator fun invoke(): Result<LocalFile> {
        return try {
            val resolver: ContentResolver = DownloadManager2.context().contentResolver
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES
                        + File.separator + DownloadManager2.rootFolder.value)
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)
            } else {
                val picFolder = (Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_MOVIES).absolutePath
                        + File.separator + DownloadManager2.rootFolder.value)
                // For a rootFolder of app and a name of clip.mp4, DATA becomes the Movies
                // directory path followed by /app/clip.mp4.
                contentValues.put(MediaStore.MediaColumns.DATA, picFolder + File.separator + name)
            }
            val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
            uri?.let {
                // use closes the output stream after copying; the input stream stays open for the
                // caller to close.
                resolver.openOutputStream(uri)?.use {
                    input.copyTo(it)
                    it.flush()
                }
                // Clearing IS_PENDING publishes the finished item to other apps.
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
