/*
 * Builds a ConfirmCallbackHub from a login-state stream and a List registered under the
 * "ConfirmCallback" name.
 */
package com.bravarex.chat.core.di

import androidx.lifecycle.map
import app.net.connection.ConfirmCallbackHub
import chat.session.LoginController
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object ConfirmCallbackHubDefinition : Lambda<Any>(2),
    Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any {
        // The LiveData map turns each login value into true when it is non-null and false when it
        // is null; androidx map only runs while the result has active observers.
        val stateChanges = scope.get<LoginController>().loginLiveData().map { it != null }
        val events = scope.get<List<Nothing>>(qualifier = named("ConfirmCallback"))
        return ConfirmCallbackHub(
            stateChanges,
            events,
        )
    }
}
