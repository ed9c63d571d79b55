/*
 * Builds a standalone OkHttpClient with 20-second connect, read and write timeouts and its own
 * Dispatcher, without reading anything from the Koin scope.
 */
package app.di.modules

import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HttpClientFactory : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): Any {
        val dispatcher = Dispatcher()
        // OkHttp's defaults are 64 total and 5 per host, so in effect only the per-host limit on
        // concurrent asynchronous calls rises, to 16.
        dispatcher.maxRequests = 64
        dispatcher.maxRequestsPerHost = 16

        return OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .dispatcher(dispatcher)
            .build()
    }
}
