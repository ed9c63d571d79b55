/*
 * Builds an HttpSender from the NetworkClient, the LoginController, the ContactManager and Gson;
 * NotificationManagerDefinition pairs this sender with SocketSender inside MessageSender.
 */
package com.bravarex.chat.core.di

import app.chat.logic.HttpSender
import app.contact.ContactManager
import chat.session.LoginController
import com.google.gson.Gson
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import network.NetworkClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConversationManagerDefinition : Lambda<Any>(2),
    Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        // This resolves the unqualified NetworkClient, whereas MessageSessionDefinition asks for
        // the one registered under CoreInjector.networkQualifier.
        val client = scope.get<NetworkClient>()
        val context = scope.get<LoginController>()
        val contact = scope.get<ContactManager>()
        return HttpSender(
            client,
            context,
            contact,
            scope.get<Gson>(),
        )
    }
}
