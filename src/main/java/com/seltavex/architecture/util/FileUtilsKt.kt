package com.seltavex.architecture.util

import android.content.Context
import android.net.Uri
import java.io.File

const val CONTENT_URI = "content://"

/**
 * A null receiver gives false, and the prefix match is case-sensitive.
 */
fun String?.isContent(): Boolean = this?.startsWith(CONTENT_URI) == true

fun File.toUri(context: Context, authority: String): Uri = FileUtils.file2Uri(context, this, authority)

/** Function form of [isContent] taking the string as argument: isContent(path). */
@JvmName("isContentOf")
fun isContent(path: String?): Boolean = path.isContent()

/** Property form of [isContent]: `path.isContent`. */
val String?.isContent: Boolean
    @JvmName("isContentValue")
    get() = this?.startsWith(CONTENT_URI) == true
