/*
 * Builds a UserRepository from the scope's ChatDataSource and ForwardingDataSource, which is the
 * type ChatRepositoryFactory produces; arguments are positional, so their order must follow the
 * UserRepository constructor.
 */
package com.bravarex.chat.core.di

import app.contract2.ForwardingDataSource
import app.session.data.UserRepository
import chat.session.ChatDataSource
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AuthRepositoryDefinition : Lambda<Any>(2),
    Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        return UserRepository(
            scope.get<ChatDataSource>(),
            scope.get<ForwardingDataSource>(),
        )
    }
}
