/*
 * Generic listener that reports a request's progress as a current size against a total size.
 */
package com.bravarex.oss.sdk.net.progress

interface OSSProgressCallback<T> {
    fun onProgress(request: T, currentSize: Long, totalSize: Long)
}
