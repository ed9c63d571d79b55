/*
 * Builds a Gson whose serialization and deserialization exclusion strategies both come from the
 * injected CoreInjector. That object decides which fields are skipped in each direction, and all
 * other GsonBuilder settings stay at their defaults.
 */
package app.di.modules

import com.bravarex.chat.core.di.CoreInjector
import com.google.gson.GsonBuilder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class GsonProvider(private val injector: CoreInjector) :
    (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): Any {
        return GsonBuilder()
            .addSerializationExclusionStrategy(injector.serializationStrategy)
            .addDeserializationExclusionStrategy(injector.deserializationStrategy)
            .create()
    }
}
