/*
 * Sends wallet transfers and updates stored coin records. transfer opens the current mnemonic with
 * a password, derives the private key and hands off to handleTransfer, which picks a route from
 * the coin's chain, platform, contract address and proxy flag. BNB coins, except those on one
 * special platform, are signed locally with web3j and sent through sendBscTransfer. The other
 * routes build an unsigned transaction through the repository or GoWallet and pass it to
 * broadcastSignedTx, which signs with Walletapi and broadcasts. updateCoinRecord updates LitePal
 * Coin rows under a wallet id taken from WalletIdCache, preferences or the current wallet.
 */
package app.wallet.sdk

import android.content.ContentValues
import android.util.Log
import app.chat.codec.ChatPrefs
import app.wallet.explorer.EvmExplorer
import app.wallet.explorer.EvmNonceFetch
import app.wallet.explorer.SendRawTransactionFetch
import app.wallet.prefs.WalletIdCache
import com.bravarex.chat.wallet.data.WalletRepository
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.bean.StringResult
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.db.entity.CreateRaw
import com.bravarex.wallet.sdk.net.UrlConfig
import com.bravarex.wallet.sdk.utils.GoWallet
import com.google.gson.Gson
import com.bravarex.wallet.sdk.MnemonicManager
import com.bravarex.wallet.sdk.alpha.BaseWallet
import com.seltavex.architecture.di.getRootScope
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.Type
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.crypto.Credentials
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric
import walletapi.GsendTx
import walletapi.GsendTxResp
import walletapi.WalletSendTx
import walletapi.Walletapi

/**
 * 钱包 SDK：转账入口 [handleTransfer]、签名广播及币种记录更新。
 */
class WalletSdk {

    /**
     * Root DI scope, resolved when the instance is built; walletRepository is fetched from it on
     * first use.
     */
    private val rootScope = getRootScope()

    /** WalletRepository 从根作用域懒加载 */
    val walletRepository: WalletRepository by lazy(LazyThreadSafetyMode.NONE) {
        // LazyThreadSafetyMode.NONE adds no locking, so the first access should not race across
        // threads.
        rootScope.get(WalletRepository::class, null, null)
    }

    /**
     * Written by each broadcastSignedTx call just before signing: 2 for a 0x address, 0 otherwise.
     */
    private var addressIdFlag: Int = 0

    /** When the explorer balances were last asked (ms); shared by the balance passes. */
    @Volatile
    var cachedId: Long = 0L

    /**
     * One Gson instance reused to serialize CreateRaw objects and to parse StringResult responses.
     */
    private val gson by lazy { Gson() }

    // ---------------- 转账入口 ----------------
    /**
     * Transfers [amount] of [coin] to [to] with [fee], signed with the key of the current
     * wallet's mnemonic that [password] opens; returns the transaction hash.
     */
    suspend fun transfer(password: String, coin: Coin, amount: Double, fee: Double, to: String, note: String?): String {
        // The mnemonic is read with the password; an empty result is treated as a wrong password
        // and ends the transfer with an exception.
        val mnemonic = MnemonicManager.getMnemonicWords(password)
        if (mnemonic.isEmpty()) throw Exception("密码错误")
        // the key of the chain whose keys the coin's chain uses (BNB's are ETH's, as the import derives them)
        val privKey = GoWallet.getPrivkey(BaseWallet.keyChain(coin.chain), mnemonic) ?: throw Exception("私钥获取失败")
        // Routing starts only after the key is obtained, so a bad password or key never reaches
        // the network.
        return handleTransfer(coin, to, amount, fee, note, privKey)
    }


    /**
     * Returns a transaction hash or id. The POL and contract routes return an empty string when
     * the repository cannot build the raw transaction, while signing and broadcast failures throw.
     */
    suspend fun handleTransfer(
        coin: Coin, to: String,
        amount: Double, fee: Double, memo: String?,
        privKey: String
    ): String {
        val newchain = coin.newChain
        var tokenSymbol = newchain.tokenSymbol

        // BNB goes to sendBscTransfer unless the coin is on the special platform, which is handled
        // in the contract branch below through createByContract.
        if (coin.chain == "BNB" && (coin.platform != "Benefy")) {
            // BNB 链（非 Benefy 平台）本地签名后广播
            return sendBscTransfer(coin, to, amount, fee, privKey)
        } else {
            if (coin.chain == "POL") {
                // POL builds the raw transaction through the repository from the coin's contract
                // address, then passes chain "ETH" and paraId 137 to broadcastSignedTx.
                val createResult = walletRepository.createByContract(newchain.cointype, tokenSymbol, coin.address, to, amount, fee, coin.contract_address)
                if (createResult.isSucceed()) {
                    val createRaw = createResult.data() as CreateRaw
                    val json = gson.toJson(createRaw)
                    return broadcastSignedTx("ETH", tokenSymbol, json, newchain.cointype, 137, coin.address, privKey)
                } else {
                    return ""
                }
            } else if (coin.contract_address.isNullOrEmpty()) {
                // Native coin with no contract. Proxied chains build, sign and group the
                // transaction in one Walletapi call; the others create a raw transaction first.
                if (newchain.proxy) {
                    val param = GsendTx()
                    // The same private key pays the fee and signs the transfer.
                    param.feepriv = privKey
                    param.to = to
                    param.tokenSymbol = tokenSymbol
                    param.execer = newchain.exer
                    param.setAmount(amount)
                    param.txpriv = privKey
                    // The grouped transaction uses a fixed fee of 0.01.
                    param.fee = 0.01
                    param.setCoinsForFee(false)
                    // Both address ids follow the rule used in broadcastSignedTx: 2 for a 0x
                    // address, 0 otherwise.
                    if (coin.address.startsWith("0x")) {
                        param.setFeeAddressID(2)
                    } else {
                        param.setFeeAddressID(0)
                    }
                    if (coin.address.startsWith("0x")) {
                        param.setTxAddressID(2)
                    } else {
                        param.setTxAddressID(0)
                    }
                    // coinsTxGroup returns the signed group, sendTran broadcasts it, and the id
                    // from the grouping response is returned.
                    val resp: GsendTxResp = Walletapi.coinsTxGroup(param)
                    GoWallet.sendTran(newchain.cointype, resp.signedTx, tokenSymbol)
                    return resp.getTxId()
                } else {
                    //create raw
                    val resData = GoWallet.createTran(
                        newchain.cointype, coin.address, to,
                        amount, fee, memo ?: "", tokenSymbol
                    )
                    // createTran returns JSON whose result field holds the raw transaction. A
                    // missing result becomes an empty string that is still passed on to signing.
                    val respStr = gson.fromJson(resData, StringResult::class.java)
                    // The cointype doubles as the chain and paraId is -1, so a BTY coin is signed
                    // under its own chain here.
                    val createRawResult = respStr.result ?: ""

                    //sign and broadcast
                    return broadcastSignedTx(
                        newchain.cointype,
                        tokenSymbol,
                        createRawResult,
                        newchain.cointype,
                        -1,
                        coin.address,
                        privKey
                    )
                }
            } else {

                //其他代币转账
                if (coin.platform == "Benefy") {
                    // Sets cointype on the newChain object to BUB and builds the token symbol as
                    // BUB.<contract>, e.g. BUB.0xabc for contract 0xabc, before the create call
                    // below.
                    newchain.cointype = "BUB"
                    tokenSymbol = "BUB" + "." + coin.contract_address
                }
                val createResult =
                    walletRepository.createByContract(
                        newchain.cointype, tokenSymbol,
                        coin.address, to, amount, fee, coin.contract_address
                    )

                // On success the CreateRaw is serialized back to JSON and signed. The paraId
                // depends on the platform: 3345 for the special platform, 2999 for btyerc, 56
                // otherwise.
                if (createResult.isSucceed()) {
                    val createRaw = createResult.data() as CreateRaw
                    val json = gson.toJson(createRaw)
                    // The special platform signs under coin.chain and broadcasts with cointype
                    // BUB.
                    if (coin.platform == "Benefy") {
                        return broadcastSignedTx(coin.chain, tokenSymbol, json, "BUB", 3345, coin.address, privKey)
                    } else if (coin.platform == "btyerc") {
                        return broadcastSignedTx(
                            coin.chain, tokenSymbol, json, newchain.cointype,
                            2999, coin.address, privKey
                        )
                    } else {
                        // The chain passed here is newChain.cointype, so the signer uses BNB only
                        // when that cointype is BNB and uses ETH otherwise.
                        return broadcastSignedTx(
                            newchain.cointype, tokenSymbol, json, newchain.cointype,
                            56, coin.address, privKey
                        )
                    }
                } else {
                    return ""
                }
            }
        }
    }


    // ---------------- DB / RPC / Utils ----------------

    /**
     * 按当前钱包 id 更新币种记录
     * @param values 要更新的字段
     * @param coin 币种
     */
    fun updateCoinRecord(values: ContentValues, coin: Coin) {
        // Locks on this WalletSdk instance, so concurrent updates through the same instance run
        // one at a time.
        synchronized(this) {
            // The id is taken from the cache first, then from the id_key preference if the cache
            // holds -1, then from the current wallet if it is still 0. A cached 0 skips the
            // preference, and a missing current wallet or id makes !! throw.
            var walletId = WalletIdCache.cachedWalletId
            if (walletId == -1L) {
                walletId = ChatPrefs.store.decodeLong("id_key", 0L)
            }
            if (walletId == 0L) {
                walletId = BWallet.get().currentWallet!!.id!!
            }
            val id = walletId.toString()
            // Updates every Coin row of that wallet with the same name and chain; a null name or
            // chain is matched as an empty string.
            LitePal.updateAll(
                Coin::class.java, values,
                "pwallet_id = ? and name = ? and chain = ?",
                id, coin.name ?: "", coin.chain ?: ""
            )
        }
    }

    /**
     * BSC（chainId=56）本地签名后广播。
     * 普通币与合约代币（transfer(address,uint256)）两种流程。
     */
    suspend fun sendBscTransfer(coin: Coin, to: String, amount: Double, fee: Double, privKey: String): String {
        // The fee is the total in BNB; zero or a negative value is rejected before any network
        // call.
        if (fee <= 0) throw Exception("手续费异常")
        val isEth = coin.contract_address.isNullOrEmpty()
        // Native transfers use a gas limit of 21000 and token transfers 80000. For example, a fee
        // of 0.00021 with limit 21000 gives 0.00021×10^18/21000 = 10^10 wei gas price, rounded
        // half up to whole wei.
        val gasLimit = BigInteger(if (isEth) "21000" else "80000")
        // gasPrice(wei) = 用户手续费(BNB) * 10^18 / gasLimit
        val gasPrice = BigDecimal.valueOf(fee).multiply(BigDecimal.TEN.pow(18))
            .divide(BigDecimal(gasLimit), 0, RoundingMode.HALF_UP).toBigInteger()
        // The sender's nonce is fetched on the IO dispatcher; null aborts the transfer with an
        // exception.
        val nonce = withContext(Dispatchers.IO) { EvmNonceFetch(coin.address).fetch() }
            ?: throw Exception("获取nonce失败")
        val creds = Credentials.create(privKey)
        // The native value is amount×10^18 wei, and toBigInteger drops any fractional wei.
        val tx = if (isEth) {
            RawTransaction.createEtherTransaction(
                nonce, gasPrice, gasLimit, to,
                BigDecimal.valueOf(amount).multiply(BigDecimal.TEN.pow(18)).toBigInteger()
            )
        } else {
            // The token amount is scaled by the contract's decimals: 1.5 with 6 decimals gives
            // 1500000 units, with fractions truncated.
            val decimals = EvmExplorer.getDecimals(coin.contract_address)
            val amountWei = BigDecimal.valueOf(amount).multiply(BigDecimal.TEN.pow(decimals)).toBigInteger()
            // Encodes the transfer(address,uint256) call. The transaction goes to the contract
            // address and carries the recipient and amount only in its data.
            val fnData = FunctionEncoder.encode(
                Function("transfer", listOf<Type<*>>(Address(to), Uint256(amountWei)), emptyList())
            )
            RawTransaction.createTransaction(nonce, gasPrice, gasLimit, coin.contract_address, fnData)
        }
        val chainId = 56L
        // Signing with chain id 56 binds the signature to that chain per EIP-155.
        val signMessage = TransactionEncoder.signMessage(tx, chainId, creds)
        val hexValue = Numeric.toHexString(signMessage)
        Log.i("WalletAPI", "[转账] BSC 签名完成，经 GetBlockRPC 广播 amount=$amount fee=$fee gasPrice=$gasPrice")
        // Broadcast runs on IO; a null hash throws instead of being returned.
        return withContext(Dispatchers.IO) { SendRawTransactionFetch(hexValue).invoke() }
            ?: throw Exception("交易广播失败")
    }

    /**
     * Signs a raw transaction string with the private key, sends it through the GoWallet endpoint
     * and returns the hash from the parsed response. It throws if signing fails, the send call
     * fails, the response has an error or the result is empty.
     */
    fun broadcastSignedTx(
        chain: String, tokenSymbol: String,
        createRawResult: String, coinType: String,
        paraId: Int, address: String, privKey: String
    ): String {

        // BNB is signed as BNB and a BTY coin's own transaction (no chain id) as BTY; every other
        // chain is signed as ETH.
        var signChain = if (chain == "BNB") "BNB" else if (chain == Walletapi.TypeBtyString && paraId < 0) chain else "ETH"
        // The flag is passed to signTran as the address id and kept in the field, so the field
        // holds the value from the latest call.
        if (address.startsWith("0x")) {
            addressIdFlag = 2
        } else {
            addressIdFlag = 0
        }

        //sign
        val rawBytes = Walletapi.stringTobyte(createRawResult)
        // A null signed transaction throws before anything is broadcast.
        val signedTx = GoWallet.signTran(signChain, rawBytes, privKey, addressIdFlag, paraId)
            ?: throw Exception("签名交易失败")

        //broadcast
        val url = if (chain == "BNB") UrlConfig.GO_URL else UrlConfig.GO_URL
        var result: String? = null
        // Broadcast exceptions are logged and rethrown; errors in the response are reported
        // from the parsed response below.
        try {
            // The session is checked before the send request is built.
            GoWallet.checkSessionID()
            val sendTx = WalletSendTx()
            sendTx.setCointype(coinType)
            sendTx.signedTx = signedTx
            sendTx.tokenSymbol = tokenSymbol
            // The send util is built from the broadcast URL chosen above.
            sendTx.util = GoWallet.getUtil(url)
            result = Walletapi.byteTostring(Walletapi.sendRawTransaction(sendTx))
            Log.v("tag", "发送交易: $result")
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }

        //handle result
        val bean = gson.fromJson(result, StringResult::class.java)
        // The response JSON is parsed into StringResult; a non-empty error takes precedence over
        // any result and becomes the exception message.
        result = bean.result
        if (!bean.error.isNullOrEmpty()) throw Exception(bean.error)
        // An empty result throws with a message asking the user to look the transaction up in a
        // block explorer.
        if (result.isNullOrEmpty()) {
            throw Exception("获取结果失败，请至区块链浏览器查看")
        }
        return result
    }

}
