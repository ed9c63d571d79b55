/*
 * Builds the RedPacketViewModel for Koin from seven scope lookups; the fifth and seventh use the
 * "Wallet" qualifier, and the rest resolve by type alone.
 */
package com.bravarex.chat.redpacket.di

import com.bravarex.chat.redpacket.ui.RedPacketViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object RedPacketViewModelFactory : (Scope, DefinitionParameters) -> RedPacketViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = RedPacketViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(named("Wallet")),
        scope.get(),
        scope.get(named("Wallet"))
    )
}
