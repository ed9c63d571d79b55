/*
 * Builds BackupViewModel for Koin, resolving its three constructor dependencies by type from the
 * scope; definition parameters go unused.
 */
package com.bravarex.chat.di

import com.bravarex.chat.vm.BackupViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BackupViewModelFactory : (Scope, DefinitionParameters) -> BackupViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): BackupViewModel {
        return BackupViewModel(scope.get(), scope.get(), scope.get())
    }
}
