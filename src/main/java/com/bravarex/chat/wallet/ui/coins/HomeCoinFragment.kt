package com.bravarex.chat.wallet.ui.coins

import androidx.lifecycle.Observer

/**
 * The current wallet's coins: each can be removed, or added back.
 */
class HomeCoinFragment : AbstractCoinFragment() {

    override fun initData() {
        viewModel.coinList.observe(viewLifecycleOwner, Observer { updateCoins(it.toMutableList()) })
        viewModel.loadHomeCoins()
    }
}
