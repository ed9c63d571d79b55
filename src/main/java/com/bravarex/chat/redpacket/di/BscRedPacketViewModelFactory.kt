/*
 * Builds the BscRedPacketViewModel for Koin, resolving each of its four constructor arguments from
 * the scope by type alone, with no qualifier.
 */
package com.bravarex.chat.redpacket.di

import com.bravarex.chat.redpacket.ui.BscRedPacketViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BscRedPacketViewModelFactory : (Scope, DefinitionParameters) -> BscRedPacketViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = BscRedPacketViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
