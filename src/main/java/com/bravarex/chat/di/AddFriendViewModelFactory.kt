/*
 * Builds AddFriendViewModel for Koin; each of its four constructor arguments is resolved from the
 * scope by its parameter type, and definition parameters are ignored.
 */
package com.bravarex.chat.di

import com.bravarex.chat.contact.AddFriendViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AddFriendViewModelFactory : (Scope, DefinitionParameters) -> AddFriendViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): AddFriendViewModel {
        return AddFriendViewModel(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
