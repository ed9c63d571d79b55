package com.bravarex.chat.wallet.di

import app.wallet.NetWalletDataSource
import com.bravarex.chat.wallet.data.WalletRepository
import com.bravarex.chat.wallet.ui.WalletViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The wallet tab's data and view model: the repository over the chain node and explorer, shared
 * by the wallet screens, the DApp bridge and the red packets.
 */
val walletScreensModule = module {
    single { WalletRepository(NetWalletDataSource(get(), get(named("Wallet")), get(), get()), get()) }
    viewModel { WalletViewModel(get(), get(), get(), get(), get()) }
}
