// Stands in for the system's media store (the MediaStore content provider under the "media" authority, which
// Robolectric has not): each insert makes a row and a file in the app's cache folder "media", written and read
// through openFile; query gives a row's values, with its _id and _size. The host (AppRunner, a test) registers it
// under "media", as the system has it.
package app.media

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException

class MediaStoreProvider : ContentProvider() {

    private val rows = mutableMapOf<Long, ContentValues>()

    private fun file(id: Long) = File(context!!.cacheDir, "media").apply { mkdirs() }.let { File(it, id.toString()) }

    private fun row(uri: Uri): Long = runCatching { ContentUris.parseId(uri) }.getOrDefault(-1L)
        .takeIf { it in rows } ?: throw FileNotFoundException(uri.toString())

    override fun onCreate() = true

    @Synchronized
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = (rows.keys.maxOrNull() ?: 0L) + 1
        rows[id] = ContentValues(values ?: ContentValues())
        file(id).writeBytes(ByteArray(0))
        return ContentUris.withAppendedId(uri, id)
    }

    @Synchronized
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val id = runCatching { row(uri) }.getOrNull() ?: return 0
        values?.let { rows[id]!!.putAll(it) }
        return 1
    }

    @Synchronized
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val id = runCatching { row(uri) }.getOrNull() ?: return 0
        rows.remove(id)
        file(id).delete()
        return 1
    }

    @Synchronized
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val id = runCatching { row(uri) }.getOrNull()
        val columns = projection ?: (rows[id]?.keySet().orEmpty() + listOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.SIZE)).toTypedArray()
        return MatrixCursor(columns).apply {
            if (id != null) addRow(columns.map { c ->
                when (c) {
                    MediaStore.MediaColumns._ID -> id
                    MediaStore.MediaColumns.SIZE -> file(id).length()
                    else -> rows[id]!!.get(c)
                }
            })
        }
    }

    override fun getType(uri: Uri): String? = runCatching { rows[row(uri)]?.getAsString(MediaStore.MediaColumns.MIME_TYPE) }.getOrNull()

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(row(uri)), ParcelFileDescriptor.parseMode(mode))
}
