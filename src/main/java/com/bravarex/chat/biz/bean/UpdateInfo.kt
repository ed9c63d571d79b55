package com.bravarex.chat.biz.bean

import java.io.Serializable

/**
 * Reply of POST /app/version/check: the newest version, whether the installed one must or may be
 * updated, where the package is downloaded from and its size in bytes.
 */
data class UpdateInfo(
    val versionCode: Int = 0,
    val versionName: String = "",
    val needUpdate: Boolean = false,
    val forceUpdate: Boolean = false,
    val downloadUrl: String = "",
    val description: String = "",
    val size: Long = 0L
) : Serializable
