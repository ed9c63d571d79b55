package com.bravarex.wallet.sdk.alpha

import android.content.ContentValues
import com.bravarex.wallet.sdk.WalletConfiguration
import com.bravarex.wallet.sdk.bean.StringResult
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.db.entity.PWallet
import com.bravarex.wallet.sdk.repo.WalletRepository
import com.bravarex.wallet.sdk.utils.GoWallet
import com.google.gson.Gson
import org.litepal.LitePal
import walletapi.Walletapi

/**
 * A wallet of the LitePal store and what can be done with it. The wallet ops that all kinds share
 * are extension functions in this package (addCoins, deleteCoins, getCoinBalance, ...).
 */
abstract class BaseWallet(val wallet: PWallet) : Cloneable {

    val walletRepository: WalletRepository by lazy { WalletRepositoryProvider() }

    val gson: Gson by lazy { GsonProvider() }

    /**
     * Makes the wallet and its coins from the configuration and stores them; returns the wallet's
     * id as text.
     */
    abstract suspend fun init(configuration: WalletConfiguration): String

    abstract suspend fun addCoins(list: List<Coin>, block: suspend () -> String)

    abstract suspend fun deleteCoins(list: List<Coin>)

    /**
     * Signs a transfer of amount (whole coins) with the hex private key and sends it; returns the
     * transaction hash.
     */
    open suspend fun handleTransfer(coin: Coin, to: String, amount: Double, fee: Double, note: String, privkey: String): String {
        val newChain = coin.newChain
        val created = gson.fromJson(
            GoWallet.createTran(newChain.cointype, coin.address, to, amount, fee, note, newChain.tokenSymbol),
            StringResult::class.java
        )
        if (!created.error.isNullOrEmpty()) throw Exception(created.error)
        val raw = created.result ?: throw Exception("创建交易失败")
        val addressId = if (coin.address.startsWith("0x")) 2 else 0
        val signed = GoWallet.signTran(newChain.cointype, Walletapi.stringTobyte(raw), privkey, addressId, -1)
            ?: throw Exception("签名交易失败")
        val sent = GoWallet.sendTran(newChain.cointype, signed, newChain.tokenSymbol)
            ?: throw Exception("交易发送失败")
        val result = gson.fromJson(sent, StringResult::class.java)
        if (!result.error.isNullOrEmpty()) throw Exception(result.error)
        return result.result ?: throw Exception("获取结果失败，请至区块链浏览器查看")
    }

    /**
     * Puts the coin into this wallet: a coin it had before is shown again, a new one gets the
     * address of its key chain, from a coin of the wallet on that chain or, failing that, derived
     * from the mnemonic, for which the password is asked.
     */
    suspend fun checkCoin(coin: Coin, password: suspend () -> String) {
        val walletId = wallet.id.toString()
        val existing = LitePal.where(
            "pwallet_id = ? and chain = ? and name = ? and platform = ?",
            walletId, coin.chain, coin.name, coin.platform
        ).findFirst(Coin::class.java)
        if (existing != null) {
            updateLocalCoin(ContentValues().apply { put("status", Coin.STATUS_ENABLE) }, existing.id)
            coin.id = existing.id
            coin.address = existing.address
            coin.pubkey = existing.pubkey
            coin.status = Coin.STATUS_ENABLE
            return
        }
        val keyChain = keyChain(coin.chain)
        val coins = LitePal.where("pwallet_id = ?", walletId).find(Coin::class.java)
        val sibling = coins.firstOrNull { keyChain(it.chain) == keyChain && !it.address.isNullOrEmpty() }
        if (sibling != null) {
            coin.address = sibling.address
            coin.pubkey = sibling.pubkey
        } else {
            val mnem = openMnemonic(password())
            val hdWallet = GoWallet.getHDWallet(keyChain, mnem) ?: throw Exception("助记词不存在")
            coin.address = hdWallet.newAddress_v2(0)
            coin.pubkey = GoWallet.encodeToStrings(hdWallet.newKeyPub(0))
        }
        coin.status = Coin.STATUS_ENABLE
        coin.sort = coins.size
        coin.pWallet = wallet
        coin.save()
    }

    /**
     * Writes the values into the coin row with this id.
     */
    fun updateLocalCoin(values: ContentValues, id: Long) {
        LitePal.updateAll(Coin::class.java, values, "id = ?", id.toString())
    }

    /**
     * Gives a wallet without a password one: its plain mnemonic is encrypted under it.
     */
    fun setPassword(password: String): Boolean {
        if (!wallet.password.isNullOrEmpty()) return false
        val key = GoWallet.encPasswd(password) ?: return false
        wallet.mnem = GoWallet.encMenm(key, wallet.mnem)
        wallet.password = GoWallet.passwdHash(key)
        return wallet.save()
    }

    /**
     * Re-encrypts the mnemonic under the new password; false if old is wrong.
     */
    fun changePassword(old: String, password: String): Boolean {
        val mnem = try {
            openMnemonic(old)
        } catch (e: Exception) {
            return false
        }
        val key = GoWallet.encPasswd(password) ?: return false
        wallet.mnem = GoWallet.encMenm(key, mnem)
        wallet.password = GoWallet.passwdHash(key)
        return wallet.save()
    }

    /**
     * The plain mnemonic; throws if the password is wrong.
     */
    protected fun openMnemonic(password: String): String {
        if (!GoWallet.checkPasswd(password, wallet.password)) throw Exception("密码输入错误")
        return GoWallet.decMenm(GoWallet.encPasswd(password)!!, wallet.mnem)
    }

    companion object {
        /**
         * The chain whose keys a chain uses: the EVM chains share the ETH keys.
         */
        fun keyChain(chain: String?): String {
            return if (chain == "BNB" || chain == "POL" || chain == "CCC" || chain == "WW") "ETH" else chain.orEmpty()
        }
    }
}
