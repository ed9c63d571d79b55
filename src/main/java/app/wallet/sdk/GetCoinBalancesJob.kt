/*
 * Polls the current wallet's active coins in an endless loop, refreshing balances, prices and
 * metadata and streaming snapshots to a channel. Each pass resolves a wallet id and loads coins
 * with status 1 from LitePal. It sends copies of them at once, then starts one IO job per coin
 * that fetches that coin's balance and price in parallel, writes them through updateCoinRecord and
 * sends another snapshot. Meanwhile a coin-list request runs. Once the per-coin jobs have joined,
 * its metadata is merged into matching coins, the coins are reloaded from the database and sent,
 * and the loop sleeps five seconds. The throttle timestamp lives in walletSdk.cachedId rather than
 * in this job.
 */
package app.wallet.sdk

import android.content.ContentValues
import android.util.Log
import app.chat.codec.WalletCache
import app.wallet.explorer.AveApi
import app.wallet.explorer.ExplorerHttp
import app.wallet.prefs.WalletIdCache
import com.bravarex.chat.wallet.data.copy
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.db.entity.ContractBalance
import com.bravarex.wallet.sdk.net.HttpResult
import com.bravarex.wallet.sdk.utils.GoWallet
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import org.litepal.LitePal

/**
 * Keeps no state of its own; every result is persisted through walletSdk and read back from the
 * database.
 */
class GetCoinBalancesJob(private val walletSdk: WalletSdk) {
    /**
     * Never returns normally: it loops until the calling coroutine is cancelled or an exception
     * escapes, for example from a send outside the per-coin try blocks.
     */
    suspend fun run(producer: SendChannel<@JvmSuppressWildcards List<Coin>>) {
        while (true) {
            // Each pass runs in its own scope, so every async started inside it finishes before
            // the delay below.
            coroutineScope {
                // The wallet id falls through three sources: the cached id unless it is -1, then
                // the stored preference with 0 meaning missing, then the SDK's current wallet.
                var walletId: Long = WalletIdCache.cachedWalletId
                if (walletId == -1L) {
                    walletId = WalletCache.store.getLong("id_key", 0L)
                }
                if (walletId == 0L) {
                    // With no current wallet this throws NullPointerException outside any try,
                    // which ends run.
                    walletId = BWallet.get().currentWallet?.id!!
                }
                val currentWalletId = walletId.toString()
                // The true argument asks LitePal for eager loading of associated records.
                val coins = LitePal.where(
                    "pwallet_id = ? and status = ?",
                    currentWalletId,
                    "1"
                )
                    .find(Coin::class.java, true)
                if (coins.isEmpty()) {
                    producer.send(emptyList())
                    // A wallet with no active coins still receives an empty list every pass, then
                    // goes straight to the delay.
                    return@coroutineScope
                }
                // Copies are sent because the jobs below mutate these same Coin objects in place.
                producer.send(coins.map { it.copy() })
                val bNBTokens = mutableListOf<Deferred<Unit>>()
                // BscScan balances are refreshed at most once every 5 seconds
                val changeBnb = System.currentTimeMillis() - this@GetCoinBalancesJob.walletSdk.cachedId >= 5 * 1000
                // Example: with cachedId at 10000 ms, a pass at 14000 gives 4000 < 5000, so
                // contract and BscScan lookups are skipped; a pass at 15000 opens the window and
                // resets cachedId to 15000.
                if (changeBnb) {
                    this@GetCoinBalancesJob.walletSdk.cachedId = System.currentTimeMillis()
                }
                for (coin in coins) {
                    bNBTokens.add(
                        async(Dispatchers.IO) {
                            try {
                                coroutineScope {
                                    // single fetches the balance and latest fetches the price;
                                    // both run at the same time for one coin.
                                    val single = async(Dispatchers.IO) {
                                        if (!coin.contract_address.isNullOrEmpty()) {
                                            var balanceResult: HttpResult<*>? = null
                                            // Benefy tokens are queried by symbol on every pass,
                                            // while other tokens are queried by contract only
                                            // inside the window; otherwise balanceResult stays
                                            // null and nothing is written.
                                            if (coin.platform == "Benefy") {
                                                balanceResult =
                                                    this@GetCoinBalancesJob.walletSdk.walletRepository.getBalanceBySymbol(
                                                        "BUB",
                                                        coin.address,
                                                        coin.contract_address
                                                    )
                                            } else if (changeBnb) {
                                                balanceResult =
                                                    this@GetCoinBalancesJob.walletSdk.walletRepository.getBalanceByContract(
                                                        coin.chain,
                                                        coin.address,
                                                        coin.contract_address
                                                    )
                                            }
                                            if (balanceResult != null) {
                                                if (balanceResult.isSucceed()) {
                                                    // A failed result leaves both the in-memory and the
                                                    // stored balance unchanged.
                                                    coin.balance =
                                                        (balanceResult.data() as ContractBalance?)?.balance
                                                    val coinValues = ContentValues()
                                                    coinValues.put("balance", coin.balance)
                                                    this@GetCoinBalancesJob.walletSdk.updateCoinRecord(
                                                        coinValues,
                                                        coin
                                                    )
                                                }
                                            }
                                        } else if (coin.platform == "Benefy" || !coin.chain.equals("BNB", true)) {
                                            // Benefy native coins, and those of chains the BSC
                                            // explorer does not know (BTY, ETH), go through GoWallet
                                            // on every pass, regardless of the window.
                                            Log.i("WalletAPI", "[余额-原生币] Benefy 走 GoWallet.handleBalance coin=${coin.name}")
                                            coin.balance =
                                                GoWallet.handleBalance(coin)
                                            val coinValues = ContentValues()
                                            coinValues.put("balance", coin.balance)
                                            this@GetCoinBalancesJob.walletSdk.updateCoinRecord(
                                                coinValues,
                                                coin
                                            )
                                        } else if (changeBnb) {
                                            Log.i("WalletAPI", "[余额-原生币] ${coin.platform} 走 repository(BscScan) coin=${coin.name}")
                                            val balanceResult =
                                                this@GetCoinBalancesJob.walletSdk.walletRepository.getNativeBalance(coin.address)
                                            if (balanceResult.isSucceed()) {
                                                coin.balance = balanceResult.data() as String?
                                                val coinValues = ContentValues()
                                                coinValues.put("balance", coin.balance)
                                                this@GetCoinBalancesJob.walletSdk.updateCoinRecord(
                                                    coinValues,
                                                    coin
                                                )
                                            }
                                        }
                                    }
                                    val latest = async(Dispatchers.IO) {
                                        var coinName = coin.name
                                        // The WBNB name is only used by the getMarkets query in
                                        // the Benefy branch.
                                        if (coinName == "BNB") {
                                            coinName = "WBNB"
                                        }
                                        var price: Double? = null
                                        if (coin.platform != "Benefy") {
                                            var contract: String? = coin.contract_address
                                            // Native BNB has no contract address, so a fixed one
                                            // is used, and the lookup key appends "-bsc", as in
                                            // "0xabc-bsc".
                                            if (coin.name == "BNB") {
                                                contract =
                                                    "0xbb4cdb9cbd36b01bd1cbaebf2de08d9173bc095c"
                                            }
                                            if (!contract.isNullOrEmpty()) {
                                                price = AveApi.getTokenPriceUsd("$contract-bsc")
                                            }
                                        } else {
                                            // runCatching turns any request error, or an empty
                                            // market list, into a null price.
                                            price = runCatching {
                                                ExplorerHttp.api.value
                                                    .getMarkets(3345, coin.contract_address, coinName).data.list[0].currentPrice
                                            }.getOrNull()
                                        }
                                        // A null price leaves the stored rmb column as it was.
                                        if (price != null) {
                                            val coinValues = ContentValues()
                                            coinValues.put("rmb", price)
                                            this@GetCoinBalancesJob.walletSdk.updateCoinRecord(
                                                coinValues,
                                                coin
                                            )
                                        }
                                    }
                                    // A failure in either task cancels the other and throws into
                                    // the catch, so that coin sends no snapshot at 149.
                                    single.await()
                                    latest.await()
                                }
                                // Sends a copy of the whole shared list, which may already hold
                                // other coins' finished updates.
                                producer.send(coins.map { it.copy() })
                            } catch (e: Exception) {
                                // a failure for one coin does not stop the others
                            }
                        }
                    )
                }
                // Started before the joins so the request overlaps the per-coin work; each entry
                // has the form "name,platform".
                val quotationDeferred = async {
                    this@GetCoinBalancesJob.walletSdk.walletRepository.getCoinList(coins.map { it.name + "," + it.platform })
                }
                // The merge below waits for the per-coin jobs, which read and write the same coins.
                for (job in bNBTokens) {
                    job.join()
                }
                // A failed or empty response skips the metadata merge for this pass.
                val dbCoins = quotationDeferred.await().dataOrNull()
                if (dbCoins != null) {
                    val coinMap = mutableMapOf<String, Coin>()
                    for (coin in coins) {
                        // Keys look like "BNB-USDT-Benefy"; a coin with a duplicate key replaces
                        // the earlier one in the map, so only the last one is updated.
                        coinMap[coin.chain + "-" + coin.name + "-" + coin.platform] = coin
                    }
                    for (dbCoin in dbCoins) {
                        coinMap[dbCoin.chain + "-" + dbCoin.name + "-" + dbCoin.platform]?.let {
                            it.icon = dbCoin.icon
                            it.nickname = dbCoin.nickname
                            it.treaty = dbCoin.treaty
                            it.netId = dbCoin.netId
                            it.optionalName = dbCoin.optionalName
                            // The server's contract_address replaces the local one, which changes
                            // which balance branch the coin takes on the next pass.
                            it.contract_address = dbCoin.contract_address
                            val values = ContentValues()
                            values.put("icon", it.icon)
                            values.put("nickname", it.nickname)
                            values.put("treaty", it.treaty)
                            values.put("netId", it.netId)
                            values.put("optionalName", it.optionalName)
                            values.put("contract_address", it.contract_address)
                            this@GetCoinBalancesJob.walletSdk.updateCoinRecord(values, it)
                        }
                    }
                }
                for (job in bNBTokens) {
                    job.join()
                }
                // Reloading reads back the values written by the jobs and the merge, rather than
                // the in-memory objects.
                val latest = LitePal.where(
                    "pwallet_id = ? and status = ?",
                    currentWalletId,
                    "1"
                )
                    .find(Coin::class.java, true)
                producer.send(latest.map { it.copy() })
            }
            // The five-second sleep comes after the whole pass, so passes never overlap.
            delay(5 * 1000L)
        }
    }
}
