package update

import java.io.File

/** Events of a package download; progress is a fraction from 0 to 1. */
interface DownloadListener {
    fun onStart()

    fun onProgress(progress: Float)

    fun onSuccess(isFinish: Boolean, file: File)

    fun onFailure(isFinish: Boolean, e: Throwable)
}
