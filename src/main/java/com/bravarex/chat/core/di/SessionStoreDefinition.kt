/*
 * Builds a FriendUserCache over the LoginController; BridgeDefinition resolves this cache as the
 * last argument to ContactManager.
 */
package com.bravarex.chat.core.di

import app.contact.FriendUserCache
import chat.session.LoginController
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SessionStoreDefinition : Lambda<Any>(2),
    Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        val delegate = scope.get<LoginController>()
        return FriendUserCache(delegate)
    }
}
