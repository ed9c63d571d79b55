/*
 * Gives the wallet module's operations over wallets and coins stored with LitePal, with the
 * current wallet's id kept in MMKV. currentWallet resolves that id, and current() wraps the wallet
 * in a PrivateKeyWallet or MnemonicWallet by its type. Coin changes go to that wrapper.
 * searchCoins filters and pages the server's recommended coins on the device.
 */
package com.bravarex.wallet.sdk

import com.bravarex.wallet.sdk.alpha.BaseWallet
import com.bravarex.wallet.sdk.alpha.MnemonicWallet
import com.bravarex.wallet.sdk.alpha.PrivateKeyWallet
import com.bravarex.wallet.sdk.alpha.WalletRepositoryProvider
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.db.entity.PWallet
import com.tencent.mmkv.MMKV
import org.litepal.LitePal

/**
 * [BWallet] over the LitePal store. The current wallet's id is kept under "id_key" in the
 * "chatWallet" store, where the app keeps it too; with none kept, the first stored wallet is used.
 */
internal object WalletManager : BWallet {

    private const val ID_KEY = "id_key"

    /**
     * Looks up the MMKV instance again on each access, not once.
     */
    private val store: MMKV
        get() = MMKV.mmkvWithID("chatWallet")

    private val browserUrls = mapOf(
        "bnb" to "https://bscscan.com/",
        "ethereum" to "https://etherscan.io/",
        "pol" to "https://polygonscan.com/"
    )

    override val currentWallet: PWallet?
        get() {
            // 0 means no id is kept; ids of saved rows are positive.
            val id = store.decodeLong(ID_KEY, 0L)
            val wallet = if (id > 0) LitePal.find(PWallet::class.java, id, false) else null
            // A kept id whose wallet is gone falls back to the wallet with the lowest id, and to
            // null if none is stored.
            return wallet ?: LitePal.where().order("id asc").findFirst(PWallet::class.java)
        }

    private fun walletOf(wallet: PWallet): BaseWallet {
        // Any type other than TYPE_PRIVATE_KEY is handled as a mnemonic wallet.
        return if (wallet.type == PWallet.TYPE_PRIVATE_KEY) PrivateKeyWallet(wallet) else MnemonicWallet(wallet)
    }

    private fun current(): BaseWallet = walletOf(currentWallet ?: throw Exception("没有钱包"))

    override suspend fun importWallet(configuration: WalletConfiguration): String {
        val wallet = PWallet()
        // Private key is used only when the mnemonic is empty and a key is given; with both given,
        // or neither, the type is TYPE_MNEMONIC.
        wallet.type = if (configuration.mnemonic.isNullOrEmpty() && !configuration.privateKey.isNullOrEmpty()) {
            PWallet.TYPE_PRIVATE_KEY
        } else {
            PWallet.TYPE_MNEMONIC
        }
        val id = walletOf(wallet).init(configuration)
        // init has stored the wallet, so it has an id and changeWallet can accept it; its Boolean
        // result is not checked.
        changeWallet(wallet)
        return id
    }

    override fun getAllCoins(): List<Coin> {
        val wallet = currentWallet ?: return emptyList()
        return LitePal.where("pwallet_id = ?", wallet.id.toString()).order("sort asc").find(Coin::class.java)
    }

    override fun getAllWallet(user: String): List<PWallet> {
        return LitePal.where("user = ?", user).order("id asc").find(PWallet::class.java)
    }

    override fun changeWallet(wallet: PWallet): Boolean {
        // An id of 0 or below is an unsaved wallet.
        if (wallet.id <= 0 || LitePal.find(PWallet::class.java, wallet.id, false) == null) return false
        return store.encode(ID_KEY, wallet.id)
    }

    override suspend fun addCoins(coins: List<Coin>, password: suspend () -> String) {
        current().addCoins(coins, password)
    }

    override suspend fun deleteCoins(coins: List<Coin>) {
        current().deleteCoins(coins)
    }

    override suspend fun searchCoins(page: Int, size: Int, keywords: String, chain: String, platform: String): List<Coin> {
        // The whole recommended list is fetched on every call and paged here.
        val result = WalletRepositoryProvider().getRecommendCoins()
        if (!result.isSucceed()) throw Exception(result.error())
        return result.data()
            .filter { chain.isEmpty() || it.chain == chain }
            .filter { platform.isEmpty() || it.platform == platform }
            .filter {
                // Matching ignores case. Then page counts from 0, so page 2 with size 20 gives the
                // filtered items 40 to 59.
                keywords.isEmpty() || it.name.contains(keywords, true) || it.nickname.orEmpty().contains(keywords, true)
            }
            .drop(page * size)
            .take(size)
    }

    override suspend fun getBrowserUrl(platform: String): String {
        // Lowercased, so "BNB" and "bnb" both find the same explorer.
        return browserUrls[platform.lowercase()].orEmpty()
    }

    override fun getRedPacketAssets(address: String): List<Coin> {
        // Addresses are compared ignoring case, so a hex address matches in either case.
        return getAllCoins().filter { it.status == Coin.STATUS_ENABLE && it.address.equals(address, true) }
    }
}
