/*
 * Builds a SearchRepository from the ContactManager that BridgeDefinition creates and the scope's
 * ChatHistoryApi, ignoring any definition parameters.
 */
package com.bravarex.chat.core.di

import app.contact.ContactManager
import app.contract2.SearchRepository
import app.transaction.ChatHistoryApi
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConversationRepositoryFactory : Lambda<Any>(2),
    Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        return SearchRepository(
            scope.get<ContactManager>(),
            scope.get<ChatHistoryApi>(),
        )
    }
}
