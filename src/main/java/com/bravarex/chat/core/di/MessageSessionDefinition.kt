/*
 * Builds an OkWebSocketClient from a String given as the first definition parameter and the
 * NetworkClient registered under CoreInjector.networkQualifier.
 */
package com.bravarex.chat.core.di

import app.net.socket.OkWebSocketClient
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import network.NetworkClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MessageSessionDefinition : Lambda<Any>(2),
    Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        return OkWebSocketClient(
            parameters.elementAt<String>(0, String::class),
            scope.get<NetworkClient>(qualifier = CoreInjector.networkQualifier)
        )
    }
}
