package com.bravarex.chat.wallet.ui.coins

import com.bravarex.wallet.sdk.db.entity.Coin

// Indexes the coins that have a network id by that id.
internal fun CoinViewModel.updateHomeCoins(coins: List<Coin>) {
    // Later coins sharing a netId overwrite earlier ones; existing map entries remain.
    coinMap.putAll(coins.filter { it.netId != null }.associateBy { it.netId!! })
}
