/*
 * Builds a bare OkHttpClient that sets only a 5-second connect timeout. Read, write and call
 * timeouts keep OkHttp's defaults, and nothing comes from the scope.
 */
package app.di.modules

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SimpleHttpClientFactory : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): Any {
        return OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .build()
    }
}
