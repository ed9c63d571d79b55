package com.bravarex.wallet.sdk.utils

import com.bravarex.wallet.sdk.bean.NewChain
import com.bravarex.wallet.sdk.bean.response.BalanceResponse
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.net.UrlConfig
import com.google.gson.Gson
import java.security.MessageDigest
import walletapi.HDWallet
import walletapi.QueryByPage
import walletapi.SignData
import walletapi.Txdata
import walletapi.Util
import walletapi.WalletBalance
import walletapi.WalletQueryByAddr
import walletapi.WalletSendTx
import walletapi.WalletTx
import walletapi.Walletapi

/**
 * The wallet library (walletapi) in the calls the app makes: keys from a mnemonic, the password
 * and mnemonic encryption, and the chain calls, which go to the node at [UrlConfig.GO_URL].
 */
object GoWallet {

    private val gson = Gson()

    // ---------------- keys ----------------

    /**
     * HD wallet of chain ("BTY" or "ETH") from the mnemonic; null if the mnemonic is not valid.
     */
    fun getHDWallet(chain: String, mnem: String): HDWallet? {
        return try {
            Walletapi.newWalletFromMnemonic_v2(chain, mnem)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Hex private key of address 0 of chain under the mnemonic; null if it cannot be derived.
     */
    fun getPrivkey(chain: String, mnem: String): String? {
        return try {
            getHDWallet(chain, mnem)?.let { encodeToStrings(it.newKeyPriv(0)) }
        } catch (e: Exception) {
            null
        }
    }

    /** Hex of the bytes. */
    fun encodeToStrings(bytes: ByteArray): String = Walletapi.byteTohex(bytes)

    // ---------------- password and mnemonic ----------------

    /**
     * The key a password encrypts the mnemonic with; null for an empty password.
     */
    fun encPasswd(password: String): ByteArray? {
        return try {
            Walletapi.encPasswd(password)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * What the wallet keeps in place of the password: the hex sha256 of its key.
     */
    fun passwdHash(encPasswd: ByteArray): String {
        return encodeToStrings(MessageDigest.getInstance("SHA-256").digest(encPasswd))
    }

    /** True if password is the one whose hash is stored. */
    fun checkPasswd(password: String, passwdHash: String?): Boolean {
        val key = encPasswd(password) ?: return false
        return !passwdHash.isNullOrEmpty() && passwdHash == passwdHash(key)
    }

    /** The mnemonic encrypted under the key, as hex. */
    fun encMenm(encPasswd: ByteArray, mnem: String): String {
        return encodeToStrings(Walletapi.seedEncKey(encPasswd, Walletapi.stringTobyte(mnem)))
    }

    /**
     * The mnemonic back from its hex cipher text; throws if the key is wrong.
     */
    fun decMenm(encPasswd: ByteArray, mnem: String): String {
        return Walletapi.byteTostring(Walletapi.seedDecKey(encPasswd, Walletapi.hexTobyte(mnem)))
    }

    // ---------------- coin types ----------------

    /**
     * Coin type and token symbol of a coin. Coins of a parallel chain (chain BTY, platform other
     * than "bty") move through the executor "user.p.<platform>.coins" (treaty/contractType "2",
     * the parallel chain's own coin) or "user.p.<platform>.token", with their fee paid in BTY;
     * every other coin is its chain's coin type, with its name as token symbol unless it is the
     * chain's own coin.
     */
    fun newCoinType(chain: String, name: String, platform: String, contractType: String, contractAddress: String?): NewChain {
        if (chain == "BTY" && platform != "bty") {
            val exer = if (contractType == "2") "user.p.$platform.coins" else "user.p.$platform.token"
            return NewChain(chain, "user.p.$platform.$name", exer, true)
        }
        val tokenSymbol = if (name == chain && contractAddress.isNullOrEmpty()) "" else name
        return NewChain(chain, tokenSymbol)
    }

    // ---------------- chain calls ----------------

    /** The library's request context for the node at url. */
    fun getUtil(url: String): Util {
        val util = Util()
        util.node = url
        return util
    }

    /**
     * A chain call needs a node: throws if none is set.
     */
    fun checkSessionID() {
        if (UrlConfig.GO_URL.isEmpty()) {
            throw Exception("no wallet node url set")
        }
    }

    /**
     * Balance of the coin from the node, in whole coins; null if the node could not be asked or
     * answered an error.
     */
    fun handleBalance(coin: Coin): String? {
        return try {
            checkSessionID()
            val newChain = coin.newChain
            val param = WalletBalance()
            param.cointype = newChain.cointype
            param.address = coin.address
            param.tokenSymbol = newChain.tokenSymbol
            param.util = getUtil(UrlConfig.GO_URL)
            val reply = Walletapi.byteTostring(Walletapi.getbalance(param))
            val response = gson.fromJson(reply, BalanceResponse::class.java)
            if (response.error.isNullOrEmpty()) response.result?.balance else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The node's reply (JSON, result: the transactions) to a page of the address's transactions.
     */
    fun getTranList(addr: String, cointype: String, tokenSymbol: String, type: Long, index: Long, size: Long): String {
        checkSessionID()
        val query = QueryByPage()
        query.cointype = cointype
        query.tokenSymbol = tokenSymbol
        query.address = addr
        query.index = index
        query.count = size
        query.direction = 0
        query.type = type
        val param = WalletQueryByAddr()
        param.queryByPage = query
        param.util = getUtil(UrlConfig.GO_URL)
        return Walletapi.byteTostring(Walletapi.queryTransactionsByaddress(param))
    }

    /**
     * The node's reply (JSON, result: the unsigned raw transaction) for a transfer.
     */
    fun createTran(cointype: String, from: String, to: String, amount: Double, fee: Double, note: String, tokenSymbol: String): String {
        checkSessionID()
        val tx = Txdata()
        tx.from = from
        tx.to = to
        tx.amount = amount
        tx.fee = fee
        tx.note = note
        val param = WalletTx()
        param.cointype = cointype
        param.tx = tx
        param.tokenSymbol = tokenSymbol
        param.util = getUtil(UrlConfig.GO_URL)
        return Walletapi.byteTostring(Walletapi.createRawTransaction(param))
    }

    /**
     * The raw transaction signed with the hex private key; addressId 2 for 0x addresses, chainId
     * above 0 for replay-protected EVM signatures. Null if it cannot be signed.
     */
    fun signTran(chain: String, unSignData: ByteArray, privKey: String, addressId: Int, chainId: Int): String? {
        return try {
            val param = SignData()
            param.cointype = chain
            param.data = unSignData
            param.privKey = privKey
            param.addressID = addressId
            param.chainID = chainId
            Walletapi.signRawTransaction(param)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Sends the signed transaction; the node's reply (JSON, result: the transaction hash), or null
     * if it could not be sent.
     */
    fun sendTran(cointype: String, signedTx: String, tokenSymbol: String): String? {
        return try {
            checkSessionID()
            val param = WalletSendTx()
            param.cointype = cointype
            param.signedTx = signedTx
            param.tokenSymbol = tokenSymbol
            param.util = getUtil(UrlConfig.GO_URL)
            Walletapi.byteTostring(Walletapi.sendRawTransaction(param))
        } catch (e: Exception) {
            null
        }
    }
}
