package com.bravarex.chat.wallet.di

import com.bravarex.chat.wallet.ui.coins.CoinViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The wallet screens' view models, for the Koin start.
 */
val walletModule = module {
    viewModel { CoinViewModel() }
}
