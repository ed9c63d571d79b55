package com.seltavex.architecture.data

import java.io.File
import java.io.Serializable

/**
 * A file saved on the device: its path (or content uri string) and, when known, the File itself.
 */
data class LocalFile(val absolutePath: String?, val file: File?) : Serializable {
    val name: String?
        get() = file?.name ?: absolutePath?.substringAfterLast('/')
}
