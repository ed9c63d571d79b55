package com.bravarex.chat.wallet.ui

import androidx.lifecycle.LiveData
import com.bravarex.wallet.sdk.db.entity.Coin
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The asset list of the current wallet's coins, optionally only those [coinFilter] passes.
 */
class TokenListFragment : AssetsListFragment() {

    /** The same view model as the base class's: one per fragment. */
    private val walletViewModel: WalletViewModel by viewModel()

    override val coinsLiveData: LiveData<List<Coin>>
        get() = walletViewModel.coins

    override fun loadData(refresh: Boolean) {
        walletViewModel.launch { walletViewModel.loadAssets() }
    }

    companion object {
        fun newInstance(filter: ((Coin) -> Boolean)?): TokenListFragment =
            TokenListFragment().apply { coinFilter = filter }
    }
}
