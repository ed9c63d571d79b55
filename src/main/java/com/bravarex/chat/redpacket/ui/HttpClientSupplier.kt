/*
 * Builds a new OkHttpClient on every call, with an 8-second connect timeout and 15-second read and
 * write timeouts.
 */
package com.bravarex.chat.redpacket.ui

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object HttpClientSupplier : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        val builder = OkHttpClient.Builder().apply {
            connectTimeout(8, TimeUnit.SECONDS)
            readTimeout(15, TimeUnit.SECONDS)
            writeTimeout(15, TimeUnit.SECONDS)
            // Connection failures are not retried by OkHttp, so they reach the caller at once.
            retryOnConnectionFailure(false)
        }
        return builder.build()
    }
}
