/*
 * Checks that SaveToDownloadCoroutine copies a received cache file into the MediaStore downloads
 * collection, running under Robolectric. The test writes a file into the cache and captures the
 * output stream of the first row the resolver will insert. It then runs the coroutine to
 * completion and reads its outcome from the LiveData it was given. Last, it checks the single
 * insert the shadow resolver recorded against the expected collection, name, type and folder.
 */
package app.download

import android.content.ContentUris
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.MediatorLiveData
import com.seltavex.architecture.data.LocalFile
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadManager2Test {

    /** A saved file goes to the downloads collection, in the app's own folder of Download. */
    @Test
    fun aReceivedFileIsSavedToTheDownloadsFolder() {
        val app = RuntimeEnvironment.getApplication()
        val received = File(app.cacheDir, "received.bin").apply { writeText("report body") }
        // the host's content resolver numbers inserted rows from 1: the bytes written to row 1 land here
        val written = ByteArrayOutputStream()
        // This has to be registered before the save runs, because the coroutine opens row 1 while
        // it is running.
        shadowOf(app.contentResolver).registerOutputStream(
            ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), written)
        val saved = MediatorLiveData<Result<LocalFile>>()
        runBlocking {
            // The source is passed as an already successful Result. The save itself runs only when
            // invoke() is called.
            SaveToDownloadCoroutine(saved, Result.Success(LocalFile(received.absolutePath, received)),
                Environment.DIRECTORY_DOWNLOADS, "report.txt").invoke()
        }
        val result = saved.value!!
        // If the save fails, the message shows the Error's exception, so the report says why. On
        // success the message is empty.
        assertTrue((result as? Result.Error)?.exception?.toString() ?: "", result.isSucceed())
        // single() also fails when the coroutine inserted no row or more than one.
        val insert = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("report.txt", insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("text/plain", insert.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        // The expected path is the downloads directory, a separator, then the app's folder name,
        // such as "Download/<rootFolder>".
        assertEquals(Environment.DIRECTORY_DOWNLOADS + File.separator + DownloadManager2.rootFolder.value,
            insert.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        // The saved file's path is the new row's content URI, not a path on disk.
        assertTrue(result.data().absolutePath!!.startsWith(MediaStore.Downloads.EXTERNAL_CONTENT_URI.toString()))
        assertEquals("report body", written.toString())
    }
}
