/*
 * Builds the transfer-selection view model nested in TransferSelectFragment for Koin, resolving
 * its one constructor dependency by type from the scope, with parameters unused.
 */
package com.bravarex.chat.di

import com.bravarex.chat.ui.TransferSelectFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TransferViewModelFactory : (Scope, DefinitionParameters) -> TransferSelectFragment.TransferViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): TransferSelectFragment.TransferViewModel {
        return TransferSelectFragment.TransferViewModel(scope.get())
    }
}
