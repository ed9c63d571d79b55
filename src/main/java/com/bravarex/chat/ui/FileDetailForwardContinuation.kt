/*
 * Suspending step that calls the file-detail activity's forwardFile.
 */
package com.bravarex.chat.ui

class FileDetailForwardContinuation(private val activity: FileDetailActivity) {
    suspend fun execute() {
        activity.forwardFile()
    }
}
