/*
 * Builds the RedPacketDataSourceImpl for Koin: the first and third arguments come from the scope
 * under the "Wallet" qualifier, and the second is a RedPacketService.
 */
package com.bravarex.chat.redpacket.di

import com.bravarex.chat.redpacket.data.RedPacketDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import redpacketapi.RedPacketService
import redpacketdata.RedPacketDataSourceImpl
import retrofit2.Retrofit

object RedPacketDataSourceFactory : (Scope, DefinitionParameters) -> RedPacketDataSource {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): RedPacketDataSource = RedPacketDataSourceImpl(
        scope.get(named("Wallet")),
        scope.get<Retrofit>(named("Contract")).create(RedPacketService::class.java),
        scope.get(named("Wallet"))
    )
}
