/*
 * Returns a new LocalCache on each call, taking nothing from the scope or the definition
 * parameters.
 */
package com.bravarex.chat.core.di

import app.backup.net.LocalCache
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LocalCacheDefinition : Lambda<Any>(2),
    Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        return LocalCache()
    }

}
