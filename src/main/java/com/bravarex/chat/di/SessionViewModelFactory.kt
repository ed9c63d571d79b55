/*
 * Builds SessionViewModel for Koin, resolving its single constructor dependency by type from the
 * scope and ignoring definition parameters.
 */
package com.bravarex.chat.di

import com.bravarex.chat.conversation.SessionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SessionViewModelFactory : (Scope, DefinitionParameters) -> SessionViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): SessionViewModel {
        return SessionViewModel(scope.get())
    }
}
