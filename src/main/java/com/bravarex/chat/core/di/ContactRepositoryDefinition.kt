/*
 * Builds a ContractRepository from the ServerGroupApi, the TransactionSource built by
 * ApiClientDefinition and the LoginController, leaving the definition parameters unused;
 * BridgeDefinition then hands the result to ContactManager.
 */
package com.bravarex.chat.core.di

import app.contract2.ContractRepository
import app.transaction.ServerGroupApi
import app.transaction.TransactionSource
import chat.session.LoginController
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ContactRepositoryDefinition : Lambda<Any>(2),
    Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        return ContractRepository(
            scope.get<ServerGroupApi>(),
            scope.get<TransactionSource>(),
            scope.get<LoginController>(),
        )
    }
}
