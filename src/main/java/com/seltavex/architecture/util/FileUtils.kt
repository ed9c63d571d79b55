package com.seltavex.architecture.util

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import com.seltavex.architecture.ext.bytes2Hex
import java.io.File
import java.io.InputStream
import java.security.MessageDigest

object FileUtils {

    /**
     * A content:// uri for [file] through the FileProvider of [authority] (on API 24+ a file://
     * uri can't leave the app).
     */
    @JvmStatic
    fun file2Uri(context: Context, file: File, authority: String): Uri =
        FileProvider.getUriForFile(context, authority, file)

    /**
     * The extension of a file name or path, lower case, without the dot: "a/b/Photo.JPG" gives
     * "jpg". No dot in the last path segment (or null) gives "".
     */
    @JvmStatic
    fun getExtension(name: String?): String {
        if (name.isNullOrEmpty()) return ""
        val fileName = name.substringAfterLast('/').substringBefore('?')
        val dot = fileName.lastIndexOf('.')
        return if (dot < 0 || dot == fileName.length - 1) "" else fileName.substring(dot + 1).lowercase()
    }

    /**
     * Name and size of a file given as a path or a content:// uri string, in a Bundle under
     * MediaStore.MediaColumns.DISPLAY_NAME (String) and SIZE (Long), plus MIME_TYPE when a content
     * resolver knows it. Null when the file can't be found.
     */
    @JvmStatic
    fun queryFile(context: Context, path: String?): Bundle? {
        if (path.isNullOrEmpty()) return null
        if (path.isContent()) {
            val uri = Uri.parse(path)
            return try {
                context.contentResolver.query(uri, null, null, null, null)?.use { c ->
                    if (!c.moveToFirst()) return null
                    val bundle = Bundle()
                    val nameIndex = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIndex = c.getColumnIndex(OpenableColumns.SIZE)
                    bundle.putString(MediaStore.MediaColumns.DISPLAY_NAME, if (nameIndex >= 0) c.getString(nameIndex) else null)
                    bundle.putLong(MediaStore.MediaColumns.SIZE, if (sizeIndex >= 0) c.getLong(sizeIndex) else 0L)
                    bundle.putString(MediaStore.MediaColumns.MIME_TYPE, context.contentResolver.getType(uri))
                    bundle
                }
            } catch (e: Exception) {
                null
            }
        }
        val file = File(if (path.startsWith("file://")) Uri.parse(path).path ?: path else path)
        if (!file.exists() || !file.isFile) return null
        return Bundle().apply {
            putString(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            putLong(MediaStore.MediaColumns.SIZE, file.length())
        }
    }

    /**
     * Lower-case hex MD5 of a file given as a path or content:// uri string; null when it can't be
     * read.
     */
    @JvmStatic
    fun getMd5(context: Context, path: String?): String? {
        if (path.isNullOrEmpty()) return null
        return try {
            open(context, path)?.use { md5(it) }
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getMd5(file: File): String? = try {
        file.inputStream().use { md5(it) }
    } catch (e: Exception) {
        null
    }

    private fun open(context: Context, path: String): InputStream? =
        if (path.isContent() || path.startsWith("file://")) context.contentResolver.openInputStream(Uri.parse(path))
        else File(path).takeIf { it.isFile }?.inputStream()

    private fun md5(input: InputStream): String {
        val digest = MessageDigest.getInstance("MD5")
        val buffer = ByteArray(8192)
        while (true) {
            val n = input.read(buffer)
            if (n < 0) break
            digest.update(buffer, 0, n)
        }
        return digest.digest().bytes2Hex()
    }

    /**
     * A uri where a picture named [name] can be written: on Android 10+ a new MediaStore image in
     * Pictures/[dir]; below, a file uri in the app's external Pictures/[dir] folder. Null when it
     * can't be created.
     */
    @JvmStatic
    fun createPictureUri(context: Context, dir: String?, name: String): Uri? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/${getExtension(name).ifEmpty { "jpeg" }}")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + (if (dir.isNullOrEmpty()) "" else "/$dir"))
            }
            try {
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            } catch (e: Exception) {
                null
            }
        } else {
            val base = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
            val folder = if (dir.isNullOrEmpty()) base else File(base, dir)
            folder.mkdirs()
            Uri.fromFile(File(folder, name))
        }
    }

    /**
     * A new empty file [name] in the app's files folder [dir] (created when missing); an existing
     * file of that name is replaced.
     */
    @JvmStatic
    fun createFile(context: Context, dir: String?, name: String?): File {
        val base = context.getExternalFilesDir(null) ?: context.filesDir
        val folder = if (dir.isNullOrEmpty()) base else File(base, dir)
        if (!folder.exists()) folder.mkdirs()
        val file = File(folder, if (name.isNullOrEmpty()) System.currentTimeMillis().toString() else name)
        if (file.exists()) file.delete()
        file.createNewFile()
        return file
    }
}
