/*
 * Builds ImportAccountViewModel for Koin, resolving its one constructor dependency by type from
 * the scope and ignoring any definition parameters.
 */
package com.bravarex.chat.di

import com.bravarex.chat.login.words.ImportAccountViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ImportAccountViewModelFactory : (Scope, DefinitionParameters) -> ImportAccountViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): ImportAccountViewModel {
        return ImportAccountViewModel(scope.get())
    }
}
