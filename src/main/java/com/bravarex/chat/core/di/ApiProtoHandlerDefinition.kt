/*
 * Builds an ApiProtoHandler from three resolved pieces: an ActiveAccountCheck over the
 * LoginController, the ConfirmCallbackHub, and a List registered under the "ApiProto" name.
 */
package com.bravarex.chat.core.di

import app.net.connection.ConfirmCallbackHub
import chat.session.LoginController
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import proto.ApiProtoHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object ApiProtoHandlerDefinition : Lambda<Any>(2),
    Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        return ApiProtoHandler(
            ActiveAccountCheck(scope.get<LoginController>()),
            scope.get<ConfirmCallbackHub>(),
            scope.get<List<Nothing>>(qualifier = named("ApiProto")),
        )
    }
}
