/*
 * Builds QRCodeViewModel for Koin, resolving its one constructor dependency by type from the scope
 * and ignoring definition parameters.
 */
package com.bravarex.chat.di

import com.bravarex.chat.vm.QRCodeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object QRCodeViewModelFactory : (Scope, DefinitionParameters) -> QRCodeViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): QRCodeViewModel {
        return QRCodeViewModel(scope.get())
    }
}
