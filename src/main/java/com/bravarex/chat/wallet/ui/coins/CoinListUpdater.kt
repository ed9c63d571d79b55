/*
 * Feeds each coin list it receives into the view model's coinList, acting as a function callback.
 */
package com.bravarex.chat.wallet.ui.coins

import androidx.lifecycle.MutableLiveData
import com.bravarex.wallet.sdk.db.entity.Coin

private class CoinListUpdater(private val mViewModel: CoinViewModel) :
    Function1<List<Coin>, Unit> {

    /**
     * LiveData only allows value to be set on the main thread.
     */
    override fun invoke(coins: List<Coin>) {
        (mViewModel.coinList as MutableLiveData<List<Coin>>).value = coins
    }

}
