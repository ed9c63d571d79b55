/*
 * Fetches one page of a coin's transactions, filtered by type, over one of two routes. Coins
 * without a contract address, and every "wwchain" coin, go through GoWallet, and its JSON reply is
 * parsed with the wallet's gson. Other token coins are queried through walletRepository. Both
 * routes give an empty list, not null, when nothing comes back.
 */
package com.bravarex.wallet.sdk.alpha

import com.bravarex.wallet.sdk.bean.Transactions
import com.bravarex.wallet.sdk.bean.response.TransactionResponse
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.utils.GoWallet

suspend fun BaseWallet.transactionList(coin: Coin, type: Long, index: Long, size: Long): List<Transactions> {
    return if (coin.contract_address.isNullOrEmpty() || coin.platform == "wwchain") {
        val newChain = coin.getNewChain()
        val tranList = GoWallet.getTranList(coin.address, newChain.cointype, newChain.tokenSymbol, type, index, size)
        val tranResponse = gson.fromJson<TransactionResponse>(tranList, TransactionResponse::class.java)
        tranResponse.result ?: emptyList()
    } else {
        // Tokens on the "btyerc" platform are queried under chain "BTY"; all others use the coin's
        // own chain.
        val chain = if (coin.platform == "btyerc") "BTY" else coin.chain
        val network = walletRepository.queryTransactionsByaddress(chain, "", coin.address, coin.contract_address, index, size, 0L, type)
        if (network.isSucceed()) {
            network.data() ?: emptyList()
        } else {
            emptyList()
        }
    }
}
