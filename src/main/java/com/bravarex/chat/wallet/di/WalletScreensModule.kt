package com.bravarex.chat.wallet.di

import app.wallet.NetWalletDataSource
import app.wallet.explorer.WalletApi
import com.bravarex.chat.wallet.data.WalletRepository
import com.bravarex.chat.wallet.ui.WalletViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import retrofit2.Retrofit
import org.koin.dsl.module

/**
 * The wallet tab's data and view model: the repository over the chain node and explorer, shared
 * by the wallet screens, the DApp bridge and the red packets.
 */
val walletScreensModule = module {
    single { WalletRepository(NetWalletDataSource(get(), get(), get(), get<Retrofit>().create(WalletApi::class.java)), get()) }
    viewModel { WalletViewModel(get(), get(), get(), get(), get()) }
}
