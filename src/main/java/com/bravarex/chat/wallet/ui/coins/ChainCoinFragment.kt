/*
 * Shows one chain's coins, which arrive as a serialized list under "coins" in the fragment
 * arguments, through AbstractCoinFragment's showCoins. initView copies the list before calling
 * super, and initData then shows it.
 */
package com.bravarex.chat.wallet.ui.coins

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.bravarex.wallet.sdk.db.entity.Coin

class ChainCoinFragment: AbstractCoinFragment() {

    val coins = mutableListOf<Coin>()

    companion object {
        const val CHAIN_TYPE = 0
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        bindCoins()
        // The emitted value is unused; each change to localCoins redraws the same argument list,
        // tied to the view lifecycle.
        viewModel.localCoins.observe(viewLifecycleOwner, Observer {
            bindCoins()
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Clearing first keeps a recreated view from listing the coins twice.
        coins.clear()
        @Suppress("UNCHECKED_CAST")
        coins.addAll(arguments?.getSerializable("coins") as ArrayList<Coin>)
        super.initView(view, savedInstanceState)
    }

    override fun bindCoins() {
        showCoins(coins)
    }
}
