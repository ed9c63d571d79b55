/*
 * Implements the wallet data source by sending each request either to the backend through
 * walletApi or to the explorer fetchers. Backend requests are built with toRequestBody,
 * ContractRequest or a form body, and goCall, apiCall or apiCall2 turn the reply into HttpResult
 * or Result. Explorer fetchers run on Dispatchers.IO; a thrown exception or a null answer becomes
 * an error result instead of propagating. getAssetList reads the local BWallet store, and
 * setChainAddress syncs changed addresses through userSource before writing them into the user
 * held by delegate.
 */
package app.wallet

import android.util.Log
import app.contract.ContractRequest
import app.contract.apiCall2
import app.transaction.TransactionSource
import app.wallet.explorer.EvmExplorer
import app.wallet.explorer.getNativeBalance
import app.wallet.explorer.TokenBalanceFetch
import app.wallet.explorer.TransactionByIdFetcher
import app.wallet.explorer.TransactionListFetch
import app.wallet.explorer.WalletApi
import chat.session.ChatDataSource
import chat.session.LoginController
import com.bravarex.chat.core.data.bean.Field
import com.bravarex.chat.wallet.data.WalletDataSource
import com.bravarex.chat.wallet.data.bean.ContractBean
import com.bravarex.chat.wallet.data.bean.ExtendInfo
import com.bravarex.chat.wallet.data.bean.GetContractParams
import com.bravarex.chat.wallet.data.bean.TransactionInfo
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.bean.toRequestBody
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.db.entity.ContractBalance
import com.bravarex.wallet.sdk.db.entity.CreateRaw
import com.bravarex.wallet.sdk.net.HttpResult
import com.bravarex.wallet.sdk.net.apiCall
import com.bravarex.wallet.sdk.net.goCall
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import org.json.JSONObject

/**
 * Requests whose cointype is "BUB" (and BTY's transaction list) go to the backend RPC methods; every
 * other cointype goes to the explorer fetchers, with their exceptions turned into error results.
 */
class NetWalletDataSource internal constructor(
    private val delegate: LoginController,
    transaction: TransactionSource,
    private val userSource: ChatDataSource,
    private val walletApi: WalletApi
) : WalletDataSource {

    /**
     * Builds a nested JSON transaction with the token address under extend.token_addr and sends it
     * as the transaction parameter of Wallet.CreateRawTransaction; amount and fee go in as JSON
     * numbers, not strings.
     */
    override suspend fun createByContract(
        cointype: String,
        tokensymbol: String,
        from: String,
        to: String,
        amount: Double,
        fee: Double,
        tokenAddr: String
    ): HttpResult<CreateRaw> {
        // The token address goes inside the transaction object, not as a top-level parameter
        // beside cointype and tokensymbol.
        val extend= JSONObject()
        extend.put("token_addr",tokenAddr)

        val transaction=JSONObject()
        transaction.put("from",from)
        transaction.put("to",to)
        transaction.put("amount",amount)
        transaction.put("fee",fee)
        transaction.put("extend",extend)

        return goCall {
            walletApi.createRawTransaction(
                toRequestBody("Wallet.CreateRawTransaction",
                    Pair("cointype", cointype),
                    Pair("tokensymbol", tokensymbol),
                    Pair("transaction", transaction),
                )
            )
        }
    }

    /**
     * Reads coins from the local BWallet store, not the network, and keeps only those with status
     * 1; an empty store yields Success with an empty list, and any exception from BWallet becomes
     * Result.Error.
     */
    override suspend fun getAssetList(coinType: String): Result<List<Coin>> {
        return try {
            val wallet = BWallet.get()
            val coins = wallet.getAllCoins()
            Result.Success(coins.filter { it.status == 1 })
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * BUB balances come from the backend, where the contract is sent as Execer inside extend_info;
     * every other cointype is answered by TokenBalanceFetch on the IO dispatcher.
     */
    override suspend fun getBalanceByContract(
        cointype: String,
        address: String,
        contract: String
    ): HttpResult<ContractBalance> {

            // The match is exact and case-sensitive, so "bub" takes the explorer path.
            if (cointype == "BUB") {
                Log.i(
                    "WalletAPI",
                    "[余额-代币] cointype=$cointype 走原后端 Wallet.GetBalance 合约=$contract"
                )

                val extendInfo = JSONObject()
                extendInfo.put("Execer", contract)

                return goCall {
                    walletApi.getBalanceByContract(
                        toRequestBody(
                            "Wallet.GetBalance",
                            Pair("cointype", cointype),
                            Pair("address", address),
                            Pair("extend_info", extendInfo)
                        )
                    )
                }
            }
        return try {
            Log.i(
                "WalletAPI",
                "[余额-代币] cointype=$cointype 走 EvmExplorer(EtherscanV2) 合约=$contract"
            )
            // The caller suspends until the fetch returns on the IO dispatcher.
            val amount = withContext(Dispatchers.IO) {
                TokenBalanceFetch(address, contract).fetch()
            }
            // A null amount gives an error with a fixed message; a thrown exception gives its own
            // message, or that same fixed message when the exception has none.
            if (amount!=null) {
                val bean=ContractBalance()
                bean.balance =amount
                HttpResult.Success(bean)
            } else {
                HttpResult.Error("查询余额失败")
            }
        } catch (e: Exception) {
            HttpResult.Error(e.message ?: "查询余额失败")
        }
    }

    /**
     * Always asks the backend, whatever the cointype, and names the token by tokensymbol rather
     * than by contract.
     */
    override suspend fun getBalanceBySymbol(
        cointype: String,
        address: String,
        tokenSymbol: String
    ): HttpResult<ContractBalance> {
        return goCall {
            walletApi.getBalanceBySymbol(
                toRequestBody(
                    "Wallet.GetBalance",
                    Pair("cointype", cointype),
                    Pair("address", address),
                    Pair("tokensymbol", tokenSymbol)
                )
            )
        }
    }

    /**
     * Repeats the key names[] once per entry, so ["BTY", "ETH"] is sent as names[]=BTY and
     * names[]=ETH; an empty list sends an empty form.
     */
    override suspend fun getCoinList(list: List<String>): HttpResult<List<Coin>> {

        val builder = FormBody.Builder()
        list.forEach { name ->
            builder.add("names[]", name)
        }
        val body = builder.build()

        return apiCall {
          walletApi.getWalletCoins(body)
        }
    }

    /**
     * The method name and the parameters from GetContractParams are wrapped by ContractRequest,
     * and apiCall2 gives a Result rather than an HttpResult.
     */
    override suspend fun getContract(
        cointype: String,
        address: String,
        info: ExtendInfo
    ): Result<ContractBean> {
        val body = ContractRequest.create("Wallet.GetContractorInfo",
            GetContractParams.createContractParams(cointype, address, info)
        )
        return apiCall2 {
    walletApi.queryContract(body)
        }
    }

    /**
     * Takes no cointype and always asks the explorer; a null balance is turned into Result.Error.
     */
    override suspend fun getNativeBalance(address: String): Result<String> {
        return try {
            Log.i("WalletAPI", "[余额-原生币] 走 EvmExplorer(EtherscanV2) address=$address")
            val balance = withContext(Dispatchers.IO) {
                EvmExplorer.getNativeBalance(address)
            }
            if (balance!=null) Result.Success(balance) else Result.Error(Exception("查询余额失败"))
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override suspend fun getRecommendCoins(): HttpResult<List<Coin>> {
        return apiCall {
            walletApi.getRecommendCoins()
        }
    }

    /**
     * BUB, BTY and ETH are looked up by the backend with all four arguments; any other cointype
     * goes to TransactionByIdFetcher, which receives only txid and contractAddress.
     */
    override suspend fun getTransactionById(
        cointype: String,
        tokenSymbol: String,
        contractAddress: String,
        txid: String
    ): Result<TransactionInfo> {

            // BTY and ETH move through the chain node (the explorer knows BSC only), so their details are there.
            if (cointype == "BUB" || cointype == "BTY" || cointype == "ETH") {
                Log.i(
                    "WalletAPI",
                    "[交易详情] cointype=$cointype 走原后端 Wallet.QueryTransactionByTxid txid=$txid"
                )
                return apiCall2 {
                    walletApi.queryTransactionByTxId(
                        toRequestBody(
                            "Wallet.QueryTransactionByTxid",
                            Pair("cointype", cointype),
                            Pair("tokensymbol", tokenSymbol),
                            Pair("contractAddr", contractAddress),
                            Pair("txid", txid)
                        )
                    )
                }
            }
        return try {
            Log.i("WalletAPI", "[交易详情] cointype=$cointype 走 EvmExplorer(GetBlockRPC) txid=$txid")
            val info = withContext(Dispatchers.IO) {
                // Creates a fetcher for this txid and calls its fetch; tokenSymbol is not passed
                // on this path.
                with(TransactionByIdFetcher(txid, contractAddress)) { fetch() }
            }
            // A null answer means the explorer returned no transaction, so it becomes an error
            // rather than a Success with no data.
            if (info != null) Result.Success(info) else Result.Error(Exception("交易不存在"))
        } catch (e: Exception) {
            Result.Error(e)
        }

    }

    /**
     * Routes like getTransactionById: the three backend cointypes forward every argument, while
     * the explorer path passes only count, index, address, contractAddress and type.
     */
    override suspend fun getTransactionList(
        cointype: String,
        tokenSymbol: String,
        address: String,
        contractAddress: String,
        index: Long,
        count: Long,
        direction: Long,
        type: Int
    ): Result<List<TransactionInfo>> {
        // BTY and ETH move through the chain node too (the explorer knows BSC only), so their history is there.
        if (cointype == "BUB" || cointype == "BTY" || cointype == "ETH") {
            Log.i(
                "WalletAPI",
                "[交易列表] cointype=$cointype 走原后端 Wallet.QueryTransactionsByaddress"
            )
            // index, count, direction and type are forwarded unchanged, so any paging rules are
            // applied by the backend.
            return apiCall2 {
                walletApi.getTransactionList(
                    toRequestBody(
                        "Wallet.QueryTransactionsByaddress",
                        Pair("cointype", cointype),
                        Pair("tokensymbol", tokenSymbol),
                        Pair("address", address),
                        Pair("contractAddr", contractAddress),
                        Pair("index", index),
                        Pair("count", count),
                        Pair("direction", direction),
                        Pair("type", type)
                    )
                )
            }
        }
        return try {
            Log.i(
                "WalletAPI",
                "[交易列表] cointype=$cointype 走 EvmExplorer(EtherscanV2) address=$address type=$type index=$index"
            )
            val list = withContext(Dispatchers.IO) {
                TransactionListFetch(count, index, address, contractAddress, type).invoke()
            }
            // The fetched list is returned as it is, so an empty history is a Success with an
            // empty list.
            Result.Success(list)
        } catch (e: Exception) {
            Result.Error(e)
        }

    }
    /**
     * Writes a chain address only when it differs from the logged-in user's stored one, then syncs
     * all changes in one call.
     */
    override suspend fun setChainAddress(map: Map<String, String>): Result<String> {
        // Without a current user it returns an error before any request is made.
        val userInfo = delegate.current.value?:return Result.Error(Exception("用户信息为空"))
        val fields = mutableListOf<Field>()
        map.forEach {
            val name = it.key
            val current = userInfo.chainAddress[name]?:""
            // Empty values are skipped, and the comparison ignores case, so a stored "0xAb" and a
            // new "0xab" make no field; a key with no stored address counts as "".
            if (it.value.isNotEmpty() && !current.equals(it.value,true)) {
                // The key is prefixed with "chain." so the synced field name is, for example,
                // chain.ETH.
                fields.add(Field("chain.${name}", it.value, 1))
            }
        }
        // When nothing changed it returns Success("") without calling userSource.
        if (fields.isEmpty()) return Result.Success("")
        val result = userSource.syncFields(fields)
        // The local user is changed only after the sync succeeds, so a failed sync leaves the
        // addresses held by delegate as they were.
        if (result.isSucceed()) {
            // Each synced field is written back into the user's chainAddress map under its name
            // minus the first six characters.
            delegate.updateInfo { user ->
                fields.forEach {
                    // strip the "chain." prefix to get the stored key
                    (user.chainAddress as MutableMap<String, String>)[it.name.substring(6)] = it.value
                }
            }
        }
        // Returns the sync result itself, whether it succeeded or failed.
        return result
    }

    override suspend fun transfer(
        from: String,
        coin: Coin,
        amount: Double,
        fee: Double,
        to: String,
        memo: String?
    ): Result<String> {
        // Transfers are not handled here; every call throws UnsupportedOperationException.
        throw UnsupportedOperationException("使用Native方法")
    }
}
