/*
 * Builds GroupViewModel for Koin, resolving its three constructor dependencies by type from the
 * scope; definition parameters are ignored.
 */
package com.bravarex.chat.di

import com.bravarex.chat.group.GroupViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GroupViewModelFactory : (Scope, DefinitionParameters) -> GroupViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): GroupViewModel {
        return GroupViewModel(scope.get(), scope.get(), scope.get())
    }
}
