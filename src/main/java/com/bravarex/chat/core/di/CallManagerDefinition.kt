/*
 * Builds a SocketSender from the ContactManager, the LoginController and the ConfirmCallbackHub;
 * NotificationManagerDefinition passes this SocketSender to MessageSender as one of its two
 * senders.
 */
package com.bravarex.chat.core.di

import app.chat.logic.SocketSender
import app.contact.ContactManager
import app.net.connection.ConfirmCallbackHub
import chat.session.LoginController
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CallManagerDefinition : Lambda<Any>(2),
    Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        return SocketSender(
            scope.get<ContactManager>(),
            scope.get<LoginController>(),
            scope.get<ConfirmCallbackHub>(),
        )
    }
}
