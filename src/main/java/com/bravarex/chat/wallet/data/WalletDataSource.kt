/*
 * Declares the wallet's data operations: coin and recommended-coin lists, balances by contract,
 * symbol or native coin, single and paged transaction lookups, transfers, raw-transaction
 * creation, contract lookup and registering chain addresses. Return types are mixed: some calls
 * return the SDK's HttpResult and others the architecture Result wrapper, so callers unwrap each
 * one differently. WalletRepository implements it by forwarding to another implementation, which
 * lets it add contact lookup and error wrapping around some calls.
 */
package com.bravarex.chat.wallet.data

import com.bravarex.chat.wallet.data.bean.ContractBean
import com.bravarex.chat.wallet.data.bean.ExtendInfo
import com.bravarex.chat.wallet.data.bean.TransactionInfo
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.db.entity.ContractBalance
import com.bravarex.wallet.sdk.db.entity.CreateRaw
import com.bravarex.wallet.sdk.net.HttpResult
import com.seltavex.architecture.data.Result
import org.json.JSONException

interface WalletDataSource {

    suspend fun getCoinList(names: List<String>): HttpResult<out List<Coin>>

    suspend fun getTransactionById(cointype: String, tokensymbol: String, contractAddress: String, txid: String): Result<TransactionInfo>

    /**
     * index, count and direction select the page; type also forms part of the TxCache key.
     */
    suspend fun getTransactionList(cointype: String, tokensymbol: String, address: String, contractAddress: String, index: Long, count: Long, direction: Long, type: Int): Result<out List<TransactionInfo>>

    /**
     * Overrides inherit this null default, so callers going through WalletRepository may omit note
     * as well.
     */
    suspend fun transfer(target: String, coin: Coin, amount: Double, fee: Double, password: String, note: String? = null): Result<String>

    suspend fun getAssetList(address: String): Result<out List<Coin>>

    suspend fun getBalanceByContract(cointype: String, address: String, contractAddress: String): HttpResult<ContractBalance>

    suspend fun getBalanceBySymbol(cointype: String, address: String, tokensymbol: String): HttpResult<ContractBalance>

    suspend fun getNativeBalance(address: String): Result<String>

    suspend fun getRecommendCoins(): HttpResult<out List<Coin>>

    /**
     * For Java callers only; Kotlin does not force handling of JSONException.
     */
    @Throws(JSONException::class)
    suspend fun createByContract(cointype: String, tokensymbol: String, from: String, to: String,
                                 amount: Double, fee: Double, contractAddress: String): HttpResult<CreateRaw>

    suspend fun getContract(cointype: String, address: String, extend_info: ExtendInfo): Result<ContractBean>

    suspend fun setChainAddress(address: Map<String, String>): Result<String>
}
