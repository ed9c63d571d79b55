/*
 * Builds ImportLocalAccountViewModel for Koin; its three constructor dependencies are each
 * resolved by type from the scope, and definition parameters are not read.
 */
package com.bravarex.chat.di

import com.bravarex.chat.account.ImportLocalAccountViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ImportLocalAccountViewModelFactory : (Scope, DefinitionParameters) -> ImportLocalAccountViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): ImportLocalAccountViewModel {
        return ImportLocalAccountViewModel(scope.get(), scope.get(), scope.get())
    }
}
