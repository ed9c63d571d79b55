/*
 * Runs a suspending request block and turns its response, or any Exception it throws, into an
 * HttpResult. The response's code or error field decides between Success and Error.
 */
package com.bravarex.wallet.sdk.net

import android.text.TextUtils

suspend fun <T : Any> apiCall(block:suspend () -> HttpResponse<T>): HttpResult<T>{
    return try {
        val response = block.invoke()
        // Both 0 and 200 count as success. For example, code 500 yields an Error carrying msg, or
        // message when msg is null or empty.
        if (response.code == 0 || response.code == 200) {
            @Suppress("UNCHECKED_CAST")
            HttpResult.Success(response.data as T)
        } else {
            HttpResult.Error((if (TextUtils.isEmpty(response.msg)) response.message else response.msg))
        }
    } catch (exception: Exception) {
        val errorMsg = HttpResult.handleException(exception)!!
        HttpResult.Error(errorMsg)
    }
}

suspend fun <T : Any> goCall(block: suspend () -> GoResponse<T>): HttpResult<T> {
    return try {
        val response = block.invoke()
        // Any non-null error string, even an empty one, yields an Error.
        if (response.error == null) {
            HttpResult.Success(response.result)
        } else {
            HttpResult.Error(response.error)
        }
    } catch (e: Exception) {
        val s = HttpResult.handleException(e)!!
        HttpResult.Error(s)
    }
}
