/*
 * Builds a NetUserDataSource from a UserApi proxy and the TransactionSource built by
 * ApiClientDefinition.
 */
package com.bravarex.chat.core.di

import app.session.data.NetUserDataSource
import app.transaction.TransactionSource
import app.wallet.api.UserApi
import retrofit2.Retrofit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UserServiceDefinition : Lambda<Any>(2),
    Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        // This uses the contract-qualified Retrofit, the same instance that ApiClientDefinition
        // and ContractServiceDefinition take.
        val service =
            scope.get<Retrofit>(qualifier = CoreInjector.contract).create(UserApi::class.java)
        val transaction = scope.get<TransactionSource>()
        return NetUserDataSource(service, transaction)
    }
}
