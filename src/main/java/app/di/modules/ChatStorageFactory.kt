/*
 * Koin definition function that returns a new AppContextInterceptor, built with the Context bound
 * in the scope.
 */
package app.di.modules

import android.content.Context
import app.network.intercept.AppContextInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChatStorageFactory : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): Any {
        return AppContextInterceptor(scope.get<Context>())
    }
}
