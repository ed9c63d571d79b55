package com.bravarex.chat.di

import com.bravarex.chat.account.BusinessViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition resolving its dependencies (the server list, the session) by type and ignoring parameters.
 */
object BusinessViewModelFactory : (Scope, DefinitionParameters) -> BusinessViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): BusinessViewModel {
        return BusinessViewModel(scope.get(), scope.get())
    }
}
