/*
 * Returns a new GroupNameInterceptor that uses the Gson bound in the scope, so a Gson binding must
 * be resolvable.
 */
package app.di.modules

import app.network.intercept.GroupNameInterceptor
import com.google.gson.Gson
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object JsonSerializerFactory : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): Any {
        return GroupNameInterceptor(scope.get<Gson>())
    }
}
