/*
 * Koin definition function that builds a client through CoreInjector.createClient. It takes the
 * RetrofitUrlManager and two Interceptor bindings from the scope and adds a new
 * SignatureInterceptor.
 */
package app.di.modules

import com.bravarex.chat.core.di.CoreInjector
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import app.network.intercept.SignatureInterceptor
import okhttp3.Interceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ApiServiceFactory(private val injector: CoreInjector) : (Scope, DefinitionParameters) -> Any {

    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): Any {
        // The two nulls sit where SecureHttpClientFactory passes an SSL socket factory and trust
        // manager, so no TLS override is given here. Both the plain and the interceptorQualifier
        // Interceptor bindings must exist.
        return CoreInjector.createClient(
            injector,
            scope.get<RetrofitUrlManager>(),
            null,
            null,
            scope.get<Interceptor>(),
            scope.get<Interceptor>(CoreInjector.interceptorQualifier),
            SignatureInterceptor()
        )
    }
}
