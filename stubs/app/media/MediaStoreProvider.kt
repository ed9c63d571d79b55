// Stands in for the system's media store (the MediaStore content provider under the "media" authority, which
// Robolectric has not): its rows are kept in an in-memory SQLite table of the media columns its callers use; each
// insert makes a row and a file in the app's cache folder "media", written and read through openFile. A query of
// one row (…/ID) gives that row; a query of a collection (images, video, audio or all files) gives its rows as the
// selection, order and page ask, with each row's size, bucket (its folder) and media type filled in as the
// system's scanner does. The host (AppRunner, a test) registers it under "media", as the system has it.
package app.media

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException

class MediaStoreProvider : ContentProvider() {

    private val db: SQLiteDatabase by lazy {
        SQLiteDatabase.create(null).apply {
            execSQL(
                "CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT, " +
                    "relative_path TEXT, is_pending INTEGER DEFAULT 0, _size INTEGER DEFAULT 0, width INTEGER, " +
                    "height INTEGER, duration INTEGER, media_type INTEGER, bucket_id INTEGER, " +
                    "bucket_display_name TEXT, date_added INTEGER)"
            )
        }
    }

    private fun file(id: Long) = File(context!!.cacheDir, "media").apply { mkdirs() }.let { File(it, id.toString()) }

    /** The row's id for a one-row uri (…/ID), null for a collection. */
    private fun rowId(uri: Uri): Long? = uri.lastPathSegment?.toLongOrNull()

    private fun row(uri: Uri): Long = rowId(uri)?.takeIf {
        DatabaseUtils.queryNumEntries(db, "files", "_id=?", arrayOf(it.toString())) > 0
    } ?: throw FileNotFoundException(uri.toString())

    /** The media type a collection holds (images 1, audio 2, video 3), null for all files. */
    private fun collectionType(uri: Uri): Int? = when (uri.pathSegments.drop(1).take(2).joinToString("/")) {
        "images/media" -> MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
        "audio/media" -> MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO
        "video/media" -> MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
        else -> null
    }

    override fun onCreate() = true

    @Synchronized
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values ?: ContentValues())
        val mime = row.getAsString(MediaStore.MediaColumns.MIME_TYPE).orEmpty()
        val type = collectionType(uri) ?: when (mime.substringBefore('/')) {
            "image" -> MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
            "audio" -> MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO
            "video" -> MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
            else -> MediaStore.Files.FileColumns.MEDIA_TYPE_NONE
        }
        // the folder a row is in: the one asked, else the collection's own
        val folder = row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: when (type) {
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> "Pictures/"
            MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO -> "Music/"
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> "Movies/"
            else -> "Download/"
        }
        row.put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
        row.put(MediaStore.Files.FileColumns.MEDIA_TYPE, type)
        row.put(MediaStore.MediaColumns.BUCKET_ID, folder.lowercase().hashCode())
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, folder.trimEnd('/').substringAfterLast('/'))
        row.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        val id = db.insertOrThrow("files", null, row)
        file(id).writeBytes(ByteArray(0))
        db.update("files", ContentValues().apply { put(MediaStore.MediaColumns.DATA, file(id).path) }, "_id=?", arrayOf(id.toString()))
        return ContentUris.withAppendedId(uri, id)
    }

    @Synchronized
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val id = runCatching { row(uri) }.getOrNull() ?: return 0
        return db.update("files", values ?: ContentValues(), "_id=?", arrayOf(id.toString()))
    }

    @Synchronized
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val id = runCatching { row(uri) }.getOrNull() ?: return 0
        file(id).delete()
        return db.delete("files", "_id=?", arrayOf(id.toString()))
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        query(uri, projection, ContentResolver.createSqlQueryBundle(selection, selectionArgs, sortOrder), null)

    @Synchronized
    override fun query(uri: Uri, projection: Array<out String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor {
        // no thumbnails are made: their table is empty
        if ("thumbnails" in uri.pathSegments) return MatrixCursor(projection ?: arrayOf(MediaStore.MediaColumns._ID))
        val args = queryArgs ?: Bundle.EMPTY
        // the scanner's part: each row's size, from its file as written by now
        db.query("files", arrayOf("_id"), null, null, null, null, null).use { c ->
            while (c.moveToNext()) {
                val size = ContentValues().apply { put(MediaStore.MediaColumns.SIZE, file(c.getLong(0)).length()) }
                db.update("files", size, "_id=?", arrayOf(c.getLong(0).toString()))
            }
        }
        val where = mutableListOf<String>()
        val whereArgs = mutableListOf<String>()
        rowId(uri)?.let { where += "_id=?"; whereArgs += it.toString() }
            ?: collectionType(uri)?.let { where += "media_type=?"; whereArgs += it.toString() }
        args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION)?.let { where += "($it)" }
        args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS)?.let { whereArgs += it }
        // a page: the media store's SQL limit argument, "N offset M"
        val limit = args.getString("android:query-arg-sql-limit")
            ?.replace(Regex("""\s*(\d+)\s+offset\s+(\d+)\s*""", RegexOption.IGNORE_CASE), "$2,$1")
        return db.query("files", projection, where.joinToString(" AND ").ifEmpty { null }, whereArgs.toTypedArray(),
            null, null, args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), limit)
    }

    override fun getType(uri: Uri): String? = runCatching {
        DatabaseUtils.stringForQuery(db, "SELECT mime_type FROM files WHERE _id=?", arrayOf(row(uri).toString()))
    }.getOrNull()

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(row(uri)), ParcelFileDescriptor.parseMode(mode))
}
