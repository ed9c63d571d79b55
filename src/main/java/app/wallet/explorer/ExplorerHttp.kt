/*
 * Holds one shared OkHttp client with 60-second connect, read and write timeouts and a logging
 * interceptor set to log nothing, and builds a Gson-backed Retrofit TokenMarketApi on that same
 * client only when api is first read.
 */
package app.wallet.explorer

import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ExplorerHttp {
    val client: OkHttpClient
    val api: Lazy<TokenMarketApi>

    init {
        val logInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
        val timeout = 60L
        client = OkHttpClient.Builder().apply {
            connectTimeout(timeout, TimeUnit.SECONDS)
            readTimeout(timeout, TimeUnit.SECONDS)
            writeTimeout(timeout, TimeUnit.SECONDS)
            addInterceptor(logInterceptor)
        }.build()
        // Lazy, so Retrofit and the TokenMarketApi instance are built once, on first use, and
        // reuse the timeouts of client.
        api = lazy {
            Retrofit.Builder().baseUrl("https://api.yourdomain.com/")
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .client(client)
                .build()
                .create(TokenMarketApi::class.java)
        }
    }
}
