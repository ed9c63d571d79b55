/*
 * Builds a ForwardingDataSource around the scope's app.transaction.BackupApi, ignoring the
 * definition parameters; AuthRepositoryDefinition then passes that data source to UserRepository.
 */
package com.bravarex.chat.core.di

import app.contract2.ForwardingDataSource
import app.transaction.BackupApi
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChatRepositoryFactory : Lambda<Any>(2),
    Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        return ForwardingDataSource(scope.get<BackupApi>())
    }
}
