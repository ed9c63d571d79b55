/*
 * Builds the RedPacketRepository for Koin from one scope lookup by type; it is registered as a
 * single, so this runs once.
 */
package com.bravarex.chat.redpacket.di

import com.bravarex.chat.redpacket.data.RedPacketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RedPacketRepositoryFactory : (Scope, DefinitionParameters) -> RedPacketRepository {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = RedPacketRepository(
        scope.get()
    )
}
