/*
 * Implements WalletDataSource by forwarding to an injected WalletDataSource, with a few calls
 * adjusted. getContract, getTransactionById and getTransactionList unwrap the delegate's Result
 * with data() and wrap it again, so any exception inside becomes Result.Error instead of escaping.
 * Transactions returned by the two transaction lookups get a contact from memorySource.contacts,
 * looked up by their address. transfer does not use the delegate: it builds a WalletSdk and runs
 * its transfer on the IO dispatcher. The other methods return the delegate's result unchanged, so
 * their exceptions reach the caller.
 */
package com.bravarex.chat.wallet.data

import app.contact.FriendUserCache
import app.wallet.sdk.WalletSdk
import com.bravarex.chat.wallet.data.bean.ContractBean
import com.bravarex.chat.wallet.data.bean.ExtendInfo
import com.bravarex.chat.wallet.data.bean.TransactionInfo
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.db.entity.ContractBalance
import com.bravarex.wallet.sdk.db.entity.CreateRaw
import com.bravarex.wallet.sdk.net.HttpResult
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException

/**
 * dataSource serves every call except transfer; memorySource is used only to look up contacts.
 */
class WalletRepository(
    private val dataSource: WalletDataSource,
    private val memorySource: FriendUserCache,
) : WalletDataSource {

    @Throws(JSONException::class)
    override suspend fun createByContract(cointype: String, tokensymbol: String, from: String, to: String, amount: Double, fee: Double, contractAddress: String): HttpResult<CreateRaw> {
        return dataSource.createByContract(cointype, tokensymbol, from, to, amount, fee, contractAddress)
    }

    override suspend fun getBalanceByContract(cointype: String, address: String, contractAddress: String): HttpResult<ContractBalance> {
        return dataSource.getBalanceByContract(cointype, address, contractAddress)
    }

    override suspend fun getBalanceBySymbol(cointype: String, address: String, tokensymbol: String): HttpResult<ContractBalance> {
        return dataSource.getBalanceBySymbol(cointype, address, tokensymbol)
    }

    override suspend fun getCoinList(names: List<String>): HttpResult<out List<Coin>> {
        return dataSource.getCoinList(names)
    }

    override suspend fun getContract(cointype: String, address: String, extend_info: ExtendInfo): Result<ContractBean> {
        return try {
            // Any exception raised in the try, including one from data(), becomes Result.Error, so
            // callers see a single failure path.
            Result.Success(dataSource.getContract(cointype, address, extend_info).data())
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override suspend fun getTransactionById(cointype: String, tokensymbol: String, contractAddress: String, txid: String): Result<TransactionInfo> {
        return try {
            val result = dataSource.getTransactionById(cointype, tokensymbol, contractAddress, txid).data()
            // When data() yields null, the contact lookup is skipped and Success still carries the
            // null.
            if (result != null) {
                result.contact = memorySource.contacts.get(result.address)
            }
            // The explicit return leaves the function from inside try; it has the same effect as
            // the expression form used elsewhere.
            return Result.Success(result)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override suspend fun getTransactionList(
        cointype: String,
        tokensymbol: String,
        address: String,
        contractAddress: String,
        index: Long,
        count: Long,
        direction: Long,
        type: Int
    ): Result<out List<TransactionInfo>> {
        return try {
            val result = dataSource.getTransactionList(cointype, tokensymbol, address, contractAddress, index, count, direction, type).data()
            // map sets contact on each existing object and returns those same objects, so the
            // delegate's items are changed too.
            val list = result.map {
                it.contact = memorySource.contacts.get(it.address)
                it
            }
            return Result.Success(list)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override suspend fun transfer(target: String, coin: Coin, amount: Double, fee: Double, password: String, note: String?): Result<String> {
        return try {
            // A new WalletSdk is made per call, and the call runs on Dispatchers.IO; the string it
            // returns becomes the Success value.
            val walletSdk = WalletSdk()
            val hex = withContext(Dispatchers.IO) {
                walletSdk.transfer(password, coin, amount, fee, target, note)
            }
            Result.Success(hex)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Unlike the wrapped calls above, this and the calls below return the delegate's result
     * without a try.
     */
    override suspend fun getAssetList(address: String): Result<out List<Coin>> {
        return dataSource.getAssetList(address)
    }

    override suspend fun getNativeBalance(address: String): Result<String> {
        return dataSource.getNativeBalance(address)
    }

    override suspend fun getRecommendCoins(): HttpResult<out List<Coin>> {
        return dataSource.getRecommendCoins()
    }

    override suspend fun setChainAddress(address: Map<String, String>): Result<String> {
        return dataSource.setChainAddress(address)
    }
}
