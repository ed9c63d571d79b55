/*
 * Builds a MessageSender from the Android Context, the SocketSender made by CallManagerDefinition
 * and the HttpSender made by ConversationManagerDefinition, so resolving it resolves both sender
 * chains.
 */
package com.bravarex.chat.core.di

import android.content.Context
import app.chat.logic.HttpSender
import app.chat.logic.MessageSender
import app.chat.logic.SocketSender
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NotificationManagerDefinition : Lambda<Any>(2),
    Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        return MessageSender(
            scope.get<Context>(),
            scope.get<SocketSender>(),
            scope.get<HttpSender>(),
        )
    }
}
