/*
 * Each invocation looks up LoginController in the Koin scope of the given component and returns it
 * typed as Any?. Unlike FriendServiceProvider, this class keeps the qualifier and parameters it
 * receives.
 */
package com.bravarex.chat.conversation

import android.content.ComponentCallbacks
import app.remote.koinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import chat.session.LoginController

class UserRepositoryProvider(
    private val thisInject: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
) : () -> Any? {
    private val qualifier: Qualifier? = qualifier
    private val parameters: ParametersDefinition? = parameters

    override fun invoke(): Any? {
        // The lookup passes the qualifier and parameters given to the constructor.
        return koinScope(thisInject).get(LoginController::class, qualifier, parameters)
    }

}
