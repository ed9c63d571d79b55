/*
 * Builds the contact-card selection view model for Koin from one scope dependency plus an Int that
 * the caller must pass as the first definition parameter.
 */
package com.bravarex.chat.di

import com.bravarex.chat.ui.ContactCardSelectFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ContactCardViewModelFactory : (Scope, DefinitionParameters) -> ContactCardSelectFragment.ContactCardViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): ContactCardSelectFragment.ContactCardViewModel {
        return ContactCardSelectFragment.ContactCardViewModel(scope.get(), params.elementAt<Int>(0, Int::class))
    }
}
