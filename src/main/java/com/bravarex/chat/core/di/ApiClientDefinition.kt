/*
 * Builds a TransactionSource for the dependency container from a ChainService proxy, wrapped in an
 * ApiClientAdapter, together with the scope's ChainClient; the definition parameters are not used.
 */
package com.bravarex.chat.core.di

import app.transaction.TransactionSource
import retrofit2.Retrofit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import walletapi.ChainClient

object ApiClientDefinition : Lambda<Any>(2),
    Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        // The ChainService comes from the Retrofit instance qualified by CoreInjector.contract,
        // not from the unqualified one.
        val service = scope.get<Retrofit>(qualifier = CoreInjector.contract)
        return TransactionSource(
            TransactionSource.ApiClientAdapter(service.create(TransactionSource.ChainService::class.java)),
            scope.get<ChainClient>(),
        )
    }
}
