/*
 * Builds a ContactManager from four resolved dependencies: the LoginController, the
 * ContractRepository that ContactRepositoryDefinition creates, the GroupRepository from
 * GroupRepositoryDefinition and the FriendUserCache from SessionStoreDefinition.
 */
package com.bravarex.chat.core.di

import app.contact.ContactManager
import app.contact.FriendUserCache
import app.contract2.ContractRepository
import app.contract2.GroupRepository
import chat.session.LoginController
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BridgeDefinition : Lambda<Any>(2),
    Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        val login = scope.get<LoginController>()
        val contract = scope.get<ContractRepository>()
        val group = scope.get<GroupRepository>()
        val source = scope.get<FriendUserCache>()
        // Arguments are positional, so their order here must follow the ContactManager
        // constructor.
        return ContactManager(
            login,
            contract,
            group,
            source,
        )
    }
}
