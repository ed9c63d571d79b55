package com.bravarex.chat.conversation

import android.content.ComponentCallbacks
import app.remote.koinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import chat.session.LoginController

/**
 * Gets LoginController from the Koin scope of thisInject each time it is invoked.
 */
class UserRepositoryProvider(
    private val thisInject: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
) : () -> Any? {
    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null

    override fun invoke(): Any? {
        // The lookup passes the qualifier and parameters fields, both null.
        return koinScope(thisInject).get(LoginController::class, qualifier, parameters)
    }

}
