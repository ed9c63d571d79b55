/*
 * Builds a GroupRepository from the app.transaction.GroupApi and the ChatRepository that
 * ChatServiceDefinition creates; BridgeDefinition then passes it to ContactManager.
 */
package com.bravarex.chat.core.di

import app.contract2.ChatRepository
import app.contract2.GroupRepository
import app.transaction.GroupApi
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GroupRepositoryDefinition : Lambda<Any>(2),
    Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        // This GroupApi is a different type from the app.api.GroupApi used by
        // GroupServiceDefinition.
        val local = scope.get<GroupApi>()
        val remote = scope.get<ChatRepository>()
        return GroupRepository(local, remote)
    }
}
