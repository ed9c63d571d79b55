/*
 * Registers the red packet definitions in a Koin module: two view models, built anew per request,
 * and a data source and a repository, each created once.
 */
package com.bravarex.chat.redpacket.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

object RedPacketModuleDefinition : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.viewModel { RedPacketViewModelFactory.invoke(this, it) }

        module.viewModel { BscRedPacketViewModelFactory.invoke(this, it) }

        module.single { RedPacketDataSourceFactory.invoke(this, it) }

        module.single { RedPacketRepositoryFactory.invoke(this, it) }
    }
}
