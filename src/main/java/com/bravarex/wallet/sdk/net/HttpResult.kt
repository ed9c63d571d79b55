/*
 * Wraps a call outcome as either a Success holding data or an Error holding a message string, and
 * maps exceptions to localized messages from the app context. Callers should check isSucceed or
 * use dataOrNull before calling data() or error(), because those two cast and throw on the other
 * variant.
 */
package com.bravarex.wallet.sdk.net

import android.content.Context
import com.bravarex.wallet.sdk.R
import com.bravarex.wallet.sdk.base.WalletModuleApp
import com.google.gson.JsonSyntaxException
import retrofit2.HttpException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.MalformedURLException
import java.net.SocketException
import java.net.UnknownHostException
import java.security.cert.CertificateException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException

sealed class HttpResult<out T : Any> {
    data class Success<out T : Any>(val data: T) : HttpResult<T>()
    data class Error(val e: String) : HttpResult<Nothing>()

    /**
     * `true` if [HttpResult] is of type [Success].
     */
    fun isSucceed() = this is Success

    /**
     * Returns the encapsulated result if this instance represents [success][Success] or `null`
     * if it is [failure][Error].
     */
    fun dataOrNull(): T? {
        return when (this) {
            is Success -> data
            else -> null
        }
    }

    /**
     * Throws ClassCastException when called on an Error, so check isSucceed first.
     */
    fun data() = (this as Success).data

    /**
     * Throws ClassCastException when called on a Success.
     */
    fun error(): String = (this as Error).e

    override fun toString(): String {
        return when (this) {
            is Success<T> -> "Success[data=$data]"
            is Error -> "Error[exception=$e]"
        }
    }

    companion object {
        /**
         * Picks a string resource by exception type, testing the types in order, and the first
         * match wins. For example, a SocketTimeoutException is an InterruptedIOException, so it
         * gets the network message rather than the generic request one.
         */
        fun handleException(e: Exception?): String? {
            var msg: String? = null
            // When this context is null, every branch that uses context?.let leaves msg null, so
            // the result is null.
            val context: Context? = WalletModuleApp.getContext()
            if (e == null) {
                context?.let {
                    msg = it.getString(R.string.basic_error_unknown)
                }
            } else if (e is CertificateException || e is SSLHandshakeException) {
                msg = context!!.getString(R.string.basic_error_certificate)
            } else if (e is MalformedURLException) {
                context?.let {
                    msg = it.getString(R.string.basic_error_service_domain)
                }
            } else if (e is HttpException) {
                context?.let {
                    msg = it.getString(R.string.basic_error_service)
                }
            } else if (e is InterruptedIOException || e is SocketException || e is TimeoutException || e is UnknownHostException) {
                context?.let {
                    msg = it.getString(R.string.basic_error_network)
                }
            } else if (e is JsonSyntaxException) {
                context?.let {
                    msg = it.getString(R.string.basic_error_response_parse)
                }
            } else if (e is IOException) {
                // IOException is tested after its more specific subclasses, so only other I/O
                // failures reach the generic request message.
                context?.let {
                    msg = it.getString(R.string.basic_error_request)
                }
            } else if (e is ClassCastException) {
                context?.let {
                    msg = it.getString(R.string.basic_error_data_structure)
                }
            } else {
                // Unmatched exceptions fall back to their toString, which needs no context.
                msg = e.toString()
            }
            return msg
        }
    }
}
