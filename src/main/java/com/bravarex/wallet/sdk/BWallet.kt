package com.bravarex.wallet.sdk

import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.db.entity.PWallet

/**
 * The wallet module's entry: the current wallet of the LitePal store and its coins.
 */
interface BWallet {

    companion object {
        @JvmStatic
        fun get(): BWallet = WalletManager
    }

    /**
     * The wallet in use, or null if there is none.
     */
    val currentWallet: PWallet?

    /**
     * Makes a wallet from the configuration, stores it and makes it the current one; returns its id.
     */
    suspend fun importWallet(configuration: WalletConfiguration): String

    /**
     * Every coin of the current wallet (removed ones too), in their order; empty with no wallet.
     */
    fun getAllCoins(): List<Coin>

    /**
     * The wallets of the account user.
     */
    fun getAllWallet(user: String): List<PWallet>

    /**
     * Makes the wallet the current one; false if it is not stored.
     */
    fun changeWallet(wallet: PWallet): Boolean

    /**
     * Adds the coins to the current wallet; password is asked at most once, when a key must be
     * derived.
     */
    suspend fun addCoins(coins: List<Coin>, password: suspend () -> String)

    /**
     * Removes the coins from the current wallet (they stay stored with status -1).
     */
    suspend fun deleteCoins(coins: List<Coin>)

    /**
     * One page of the server's coins matching keywords (name or nickname), chain and platform; an
     * empty chain or platform matches any.
     */
    suspend fun searchCoins(page: Int, size: Int, keywords: String, chain: String, platform: String): List<Coin>

    /**
     * The block explorer of the platform; empty if none is known.
     */
    suspend fun getBrowserUrl(platform: String): String

    /**
     * The shown coins of the current wallet held at address.
     */
    fun getRedPacketAssets(address: String): List<Coin>
}
