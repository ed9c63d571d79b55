/*
 * Builds the list of BNB-chain coins held by the active wallet, with each token's decimals, and
 * publishes it to balanceLiveData. The wallet id comes from the first source that is set, and
 * coins come from the local LitePal store. Decimals for all coins are fetched in parallel and then
 * joined to the coins by position.
 */
package app.redpacket

import app.chat.codec.WalletCache
import app.wallet.prefs.WalletIdCache
import com.bravarex.chat.redpacket.ui.BscRedPacketViewModel
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.db.entity.Coin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.litepal.LitePal

suspend fun BscRedPacketViewModel.loadBscTokens() {
    // The lookups run on the IO dispatcher. Any failure inside this block is turned into an empty
    // list, so the caller always receives a list.
    val list = withContext(Dispatchers.IO) {
        try {
            withRpcRetry { web3 ->
                // Cached wallet id, then the stored one, then the current wallet's id
                val walletId = (WalletIdCache.cachedWalletId.takeIf { it != -1L }
                    ?: WalletCache.store.getLong("id_key", 0L))
                    .takeIf { it != 0L }
                    ?: BWallet.get().currentWallet?.id!!
                // The second argument, true, makes LitePal load the coin's associated records
                // eagerly. Only rows with status "1" are kept.
                val coin = LitePal.where("pwallet_id = ? and status = ?", walletId.toString(), "1")
                    .find(Coin::class.java, true)
                val bnbCoin = coin.filter { it.chain == "BNB" }
                // Each async task returns one decimals value. awaitAll keeps the input order, so
                // element i belongs to bnbCoin[i].
                val balance = coroutineScope {
                    bnbCoin.map {
                        async(Dispatchers.IO) {
                            // A coin without a contract uses 18 decimals
                            if (it.contract_address.isNullOrEmpty())
                                18
                            else
                                getTokenDecimals(web3, it.contract_address!!)
                        }
                    }.awaitAll()
                }
                // The coins and decimals are paired by index. For example, if bnbCoin is [tokenA,
                // BNB], the decimals list is [tokenA's decimals, 18].
                bnbCoin.mapIndexed { index, coin ->
                    ContactListDefinition(
                        name = coin.name ?: "",
                        contractAddress = coin.contract_address ?: "",
                        decimals = balance[index],
                        balance = coin.balance ?: "0",
                        logo = coin.icon ?: ""
                    )
                }
            }
        } catch (t: Throwable) {
            // This also covers the case where no wallet id is found and the `!!` throws.
            emptyList<ContactListDefinition>()
        }
    }
    // The value is set after withContext returns, on the caller's context.
    balanceLiveData.value = list
}
