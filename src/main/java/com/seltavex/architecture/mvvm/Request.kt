package com.seltavex.architecture.mvvm

import com.seltavex.architecture.data.Result
import com.seltavex.architecture.ext.handleException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs the request that [block] describes in the view model's scope:
 * 1. onStart, or, when [loading] is true and no onStart is given, the view model's loading();
 * 2. onRequest; an exception it throws becomes an error (see handleException), a missing
 *    onRequest is an error too;
 * 3. onSuccess with the data of a Success; for an Error, onFail, or the [GlobalErrorHandler] when
 *    no onFail is given;
 * 4. onComplete, or, when [loading] is true and no onComplete is given, dismiss().
 * Cancellation (the view model cleared) skips steps 3 and 4 except the dismiss.
 */
fun <T> LoadingViewModel.request(loading: Boolean = true, block: RequestDSL<T>.() -> Unit): Job {
    val dsl = RequestDSL<T>().apply(block)
    return launch {
        val start = dsl.start
        if (start != null) start() else if (loading) loading()
        try {
            val result: Result<T> = try {
                val call = dsl.request ?: throw IllegalStateException("request without onRequest")
                call()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.Error(handleException(e))
            }
            when (result) {
                is Result.Success -> dsl.success?.invoke(result.data)
                is Result.Error -> {
                    val fail = dsl.fail
                    if (fail != null) fail(result.exception) else GlobalErrorHandler.handler?.invoke(result.exception)
                }
                is Result.Loading -> Unit
            }
        } finally {
            val complete = dsl.complete
            if (complete != null) complete() else if (loading) dismiss()
        }
    }
}

/**
 * [request] with the loading state shown, for a block passed as the only argument:
 * `viewModel.request(SomeRequest(viewModel))`.
 */
fun <T> LoadingViewModel.request(block: RequestDSL<T>.() -> Unit): Job = request(true, block)
