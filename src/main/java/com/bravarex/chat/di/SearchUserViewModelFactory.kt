/*
 * Builds SearchUserViewModel for Koin, resolving its three constructor dependencies by type from
 * the scope and ignoring definition parameters.
 */
package com.bravarex.chat.di

import com.bravarex.chat.vm.SearchUserViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SearchUserViewModelFactory : (Scope, DefinitionParameters) -> SearchUserViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): SearchUserViewModel {
        return SearchUserViewModel(scope.get(), scope.get(), scope.get())
    }
}
