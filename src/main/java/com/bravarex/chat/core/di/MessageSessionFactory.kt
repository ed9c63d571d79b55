/*
 * Builds a UrlConnection from the String passed as the first definition parameter, so callers must
 * supply it when resolving; nothing is taken from the scope.
 */
package com.bravarex.chat.core.di

import app.transport.UrlConnection
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MessageSessionFactory : Lambda<Any>(2),
    Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        return UrlConnection(parameters.elementAt<String>(0, String::class))
    }
}
