package com.bravarex.wallet.sdk.repo

import com.bravarex.wallet.sdk.api.Apis
import com.bravarex.wallet.sdk.bean.toRequestBody
import com.bravarex.wallet.sdk.net.apiCall
import com.bravarex.wallet.sdk.net.goCall
import okhttp3.FormBody
import org.json.JSONObject

/**
 * Server side of the wallet: token balances, transaction lists of tokens, and the coin catalogue.
 */
class WalletRepository(private val apis: Apis) {

    /**
     * Balance of the token named tokenSymbol on the chain whose coin type is symbol.
     */
    suspend fun getBalanceBySymbol(symbol: String, address: String, tokenSymbol: String) = goCall {
        apis.getBalance(
            toRequestBody(
                "Wallet.GetBalance",
                Pair("cointype", symbol),
                Pair("address", address),
                Pair("tokensymbol", tokenSymbol)
            )
        )
    }

    /**
     * Balance of the token at the contract address; the contract goes as "Execer" in extend_info.
     */
    suspend fun getBalanceByContract(chain: String, address: String, contract: String) = goCall {
        apis.getBalance(
            toRequestBody(
                "Wallet.GetBalance",
                Pair("cointype", chain),
                Pair("address", address),
                Pair("extend_info", JSONObject().put("Execer", contract))
            )
        )
    }

    /**
     * Server records of the coins named "name,platform", one form entry "names[]" each.
     */
    suspend fun getCoinList(names: List<String>) = apiCall {
        val builder = FormBody.Builder()
        names.forEach { builder.add("names[]", it) }
        apis.getCoinList(builder.build())
    }

    suspend fun getRecommendCoins() = apiCall { apis.getRecommendCoins() }

    /**
     * One page (index, size) of the address's transactions; type 0 all, 1 sent, 2 received.
     */
    suspend fun queryTransactionsByaddress(
        chain: String,
        tokenSymbol: String,
        address: String,
        contract: String,
        index: Long,
        size: Long,
        direction: Long,
        type: Long
    ) = goCall {
        apis.queryTransactionsByaddress(
            toRequestBody(
                "Wallet.QueryTransactionsByaddress",
                Pair("cointype", chain),
                Pair("tokensymbol", tokenSymbol),
                Pair("address", address),
                Pair("contractAddr", contract),
                Pair("index", index),
                Pair("count", size),
                Pair("direction", direction),
                Pair("type", type)
            )
        )
    }
}
