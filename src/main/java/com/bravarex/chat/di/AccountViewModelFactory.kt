/*
 * Builds AccountViewModel for Koin, resolving its single constructor dependency by type from the
 * scope and ignoring definition parameters.
 */
package com.bravarex.chat.di

import com.bravarex.chat.vm.AccountViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AccountViewModelFactory : (Scope, DefinitionParameters) -> AccountViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): AccountViewModel {
        return AccountViewModel(scope.get())
    }
}
