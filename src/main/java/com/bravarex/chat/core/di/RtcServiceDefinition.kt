/*
 * Creates a CallApi proxy from the unqualified Retrofit instance and wraps it in an RtcRepository,
 * ignoring the definition parameters.
 */
package com.bravarex.chat.core.di

import app.api.CallApi
import app.contract2.RtcRepository
import retrofit2.Retrofit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RtcServiceDefinition : Lambda<Any>(2),
    Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        val service = scope.get<Retrofit>().create(CallApi::class.java)
        return RtcRepository(service)
    }
}
