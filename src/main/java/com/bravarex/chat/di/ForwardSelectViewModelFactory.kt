/*
 * Builds the forward-selection view model nested in ForwardSelectFragment for Koin, resolving its
 * three constructor dependencies by type from the scope and ignoring parameters.
 */
package com.bravarex.chat.di

import com.bravarex.chat.ui.ForwardSelectFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ForwardSelectViewModelFactory : (Scope, DefinitionParameters) -> ForwardSelectFragment.ForwardSelectViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): ForwardSelectFragment.ForwardSelectViewModel {
        return ForwardSelectFragment.ForwardSelectViewModel(scope.get(), scope.get(), scope.get())
    }
}
