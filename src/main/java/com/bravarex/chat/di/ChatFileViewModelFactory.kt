/*
 * Builds ChatFileViewModel for Koin with its no-argument constructor, so neither the scope nor the
 * definition parameters are used.
 */
package com.bravarex.chat.di

import com.bravarex.chat.vm.ChatFileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChatFileViewModelFactory : (Scope, DefinitionParameters) -> ChatFileViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): ChatFileViewModel {
        return ChatFileViewModel()
    }
}
