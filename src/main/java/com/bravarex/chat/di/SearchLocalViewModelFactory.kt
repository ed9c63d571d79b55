/*
 * Builds SearchLocalViewModel for Koin, resolving each of its three constructor dependencies by
 * type from the scope; definition parameters are ignored.
 */
package com.bravarex.chat.di

import com.bravarex.chat.search.SearchLocalViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SearchLocalViewModelFactory : (Scope, DefinitionParameters) -> SearchLocalViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): SearchLocalViewModel {
        return SearchLocalViewModel(scope.get(), scope.get(), scope.get())
    }
}
