package com.seltavex.architecture.mvvm

import com.seltavex.architecture.data.Result
import kotlinx.coroutines.CoroutineScope

/**
 * The steps of one request run by [request]: onStart (default: show loading), onRequest (the
 * suspending call that yields a [Result]), onSuccess, onFail (default: [GlobalErrorHandler]) and
 * onComplete (default: hide loading).
 */
class RequestDSL<T> {

    internal var start: (() -> Unit)? = null
    internal var request: (suspend CoroutineScope.() -> Result<T>)? = null
    internal var success: ((T) -> Unit)? = null
    internal var fail: ((Throwable) -> Unit)? = null
    internal var complete: (() -> Unit)? = null

    fun onStart(block: () -> Unit) {
        start = block
    }

    fun onRequest(block: suspend CoroutineScope.() -> Result<T>) {
        request = block
    }

    fun onSuccess(block: (T) -> Unit) {
        success = block
    }

    fun onFail(block: (Throwable) -> Unit) {
        fail = block
    }

    fun onComplete(block: () -> Unit) {
        complete = block
    }
}
