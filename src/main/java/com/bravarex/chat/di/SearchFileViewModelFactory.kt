/*
 * Builds SearchFileViewModel for Koin with its no-argument constructor, leaving both the scope and
 * the definition parameters unused.
 */
package com.bravarex.chat.di

import com.bravarex.chat.media.SearchFileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SearchFileViewModelFactory : (Scope, DefinitionParameters) -> SearchFileViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): SearchFileViewModel {
        return SearchFileViewModel()
    }
}
