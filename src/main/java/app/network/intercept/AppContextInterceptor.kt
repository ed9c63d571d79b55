package app.network.intercept

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the servers the language the app shows (the locale of [context]), so their messages
 * come back in it; a request that names a language keeps it.
 */
class AppContextInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("Accept-Language") != null) return chain.proceed(request)
        val locale = context.resources.configuration.locales[0]
        return chain.proceed(request.newBuilder().header("Accept-Language", locale.toLanguageTag()).build())
    }
}
