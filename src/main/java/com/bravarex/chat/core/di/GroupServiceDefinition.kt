/*
 * Creates an app.api.GroupApi proxy from the unqualified Retrofit instance and wraps it in a
 * GroupRemote; the definition parameters go unused.
 */
package com.bravarex.chat.core.di

import app.api.GroupApi
import app.backup.net.GroupRemote
import retrofit2.Retrofit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GroupServiceDefinition : Lambda<Any>(2),
    Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        val service = scope.get<Retrofit>().create(GroupApi::class.java)
        return GroupRemote(service)
    }
}
