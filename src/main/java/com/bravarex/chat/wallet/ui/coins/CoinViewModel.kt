package com.bravarex.chat.wallet.ui.coins

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.db.entity.AddCoinTabBean
import com.bravarex.wallet.sdk.db.entity.Coin
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coin management: the current wallet's coins (home tab) and the server's coin catalogue, one tab
 * per chain. Shared by AddCoinActivity and its coin fragments.
 */
class CoinViewModel : ViewModel() {

    private val _addCoinTabs = MutableLiveData<List<AddCoinTabBean>>()
    val addCoinTabs: LiveData<List<AddCoinTabBean>> get() = _addCoinTabs

    /** The current wallet's coins, removed ones included (status -1), in wallet order. */
    val coinList: LiveData<List<Coin>> = MutableLiveData()

    /** Set after a coin was added or removed: the wallet's coins as they are now. */
    val localCoins: LiveData<List<Coin>> = MutableLiveData()

    /** The wallet's coins by their server id. */
    val coinMap: MutableMap<String, Coin> = mutableMapOf()

    val coinsByNetId: Map<String, Coin> get() = coinMap

    fun loadHomeCoins() {
        viewModelScope.launch {
            val coins = withContext(Dispatchers.IO) { BWallet.get().getAllCoins() }
            updateHomeCoins(coins)
            (coinList as MutableLiveData<List<Coin>>).value = coins
        }
    }

    /**
     * The first catalogue page (20 coins) grouped by chain, one tab each; a coin the wallet already shows has status 1.
     * A failed request gives no tabs.
     */
    fun loadAddCoinTabs() {
        viewModelScope.launch {
            val home = withContext(Dispatchers.IO) { BWallet.get().getAllCoins() }
            updateHomeCoins(home)
            val tabs = when (val result = searchCoins(0, "", "", "")) {
                is Result.Success -> result.data.groupBy { it.chain }.map { (chain, coins) ->
                    AddCoinTabBean().apply {
                        name = chain
                        items = ArrayList(coins.onEach { coin ->
                            val own = coin.netId?.let { coinMap[it] }
                            coin.status = if (own != null) own.status else 0
                            if (own != null) coin.id = own.id
                        })
                    }
                }
                else -> emptyList()
            }
            _addCoinTabs.value = tabs
        }
    }

    /**
     * Adds ([enabled]) or removes [coin] from the current wallet; [password] is asked only when a
     * key must be derived. Then the wallet's coins are read again.
     */
    suspend fun toggleCoin(coin: Coin, enabled: Boolean, password: suspend () -> String): Result<Unit> {
        val result = try {
            if (enabled) addCoin(coin, password) else removeCoin(coin)
        } catch (e: Exception) {
            Result.Error(e)
        }
        val coins = withContext(Dispatchers.IO) { BWallet.get().getAllCoins() }
        updateHomeCoins(coins)
        (localCoins as MutableLiveData<List<Coin>>).value = coins
        (coinList as MutableLiveData<List<Coin>>).value = coins
        return result
    }

}
