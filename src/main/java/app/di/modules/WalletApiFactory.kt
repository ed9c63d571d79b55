/*
 * Builds an API instance the same way as CentralizedApiFactory, with the same Gson and base URL.
 * The difference is that it takes the OkHttpClient bound under CoreInjector.clientQualifier
 * instead of the default one.
 */
package app.di.modules

import com.bravarex.chat.core.di.CoreInjector
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class WalletApiFactory(private val injector: CoreInjector) : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): Any {
        return CoreInjector.createRetrofit(
            injector,
            scope.get<OkHttpClient>(CoreInjector.clientQualifier),
            scope.get<Gson>(),
            "https://0.0.0.0"
        )
    }

}
