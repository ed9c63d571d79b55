/*
 * Wraps a suspending HttpResult call into a Result, treating a matching response code as success
 * and turning other codes or thrown exceptions into ApiException errors. handleException maps
 * exception types to the numeric codes ApiException uses to choose its message. Coroutine
 * cancellation is rethrown, not wrapped.
 */
package com.seltavex.architecture.ext

import com.google.gson.JsonSyntaxException
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.exception.ApiException
import com.seltavex.architecture.net.HttpResult

import retrofit2.HttpException

import java.io.IOException
import java.net.MalformedURLException
import java.net.UnknownHostException
import java.security.cert.CertificateException
import java.util.concurrent.CancellationException

import javax.net.ssl.SSLHandshakeException

const val SUCCESS_CODE = 0


/**
 * code is the response code counted as success; it defaults to 0.
 */
suspend fun <T> apiCall(
        code: Int = SUCCESS_CODE,
        call: suspend () -> HttpResult<T>
): Result<T> {
    return try {
        val result = call()
        if (result.code == code) {
            Result.Success(result.data)
        } else {
            // The server's message is passed through, so no resource lookup by code happens here.
            Result.Error(ApiException(result.code, result.message))
        }
    } catch (e: Exception) {
        // Rethrown so that cancelling the coroutine is not reported as an Error.
        if (e is CancellationException) {
            throw e
        } else {
            Result.Error(handleException(e))
        }
    }
}

fun handleException(t: Exception?): ApiException {
    val ex: ApiException
    when {
        t == null -> {
            ex = ApiException(0)
        }
        t is ApiException -> {
            ex = t
        }

        // Order matters: the SSL and host exceptions are IOExceptions and would otherwise fall to
        // code 4.
        t is CertificateException || t is SSLHandshakeException -> {
            ex = ApiException(1)
        }
        t is MalformedURLException || t is UnknownHostException -> {
            ex = ApiException(2)
        }
        t is HttpException -> {
            // code() of 503 gives 5 and so code 3. A value such as 404 gives code 6.
            ex = if (t.code() / 100 == 5) {
                ApiException(3)
            } else {
                ApiException(6)
            }
        }
        t is IOException -> {
            ex = ApiException(4)
        }
        t is JsonSyntaxException -> {
            ex = ApiException(5)
        }
        t is ClassCastException -> {
            ex = ApiException(8)
        }
        else -> {
            // Unrecognised exceptions are wrapped as the cause, so their code stays 0.
            ex = ApiException(t)
        }
    }
    return ex
}

/** Extension form of [handleException]: `e.handleException()`. */
@JvmName("handleExceptionOf")
fun Exception?.handleException(): ApiException = handleException(this)
