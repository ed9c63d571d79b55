/*
 * Loads one page of up to 20 transactions for a coin and wraps it with a first-page flag. It then
 * publishes the page to one of three list fields chosen by type, and caches it when it is the
 * first page. Any exception is caught and only its stack trace is printed.
 */
package app.wallet.listeners

import com.bravarex.chat.wallet.data.TxCache
import com.bravarex.chat.wallet.data.bean.TransactionInfo
import com.bravarex.chat.wallet.ui.WalletViewModel
import com.bravarex.wallet.sdk.db.entity.Coin

suspend fun transactionListSuspend(coin: Coin, model: WalletViewModel, index: Long, type: Int) {
    try {
        val newChain = coin.newChain
        val cointype = if (coin.platform == "Benefy") "BUB" else newChain.cointype
        // For Benefy coins, an empty contract address gives name plus ".coins" (name "X" gives
        // "X.coins"); otherwise the symbol is "BUB." plus the contract address. Other platforms
        // send an empty symbol.
        val tokensymbol = if (coin.platform == "Benefy") {
            if (coin.contract_address.isEmpty()) {
                coin.name + ".coins"
            } else {
                "BUB." + coin.contract_address
            }
        } else {
            ""
        }

        val result = model.walletRepository
            .getTransactionList(cointype, tokensymbol, coin.address, coin.contract_address, index, 20, 0, type)


        // The flag is true only when index is 0.
        val wrapper = TransactionInfo.Wrapper(index == 0L, result.data())

        // A type other than 0, 1 or 2 publishes nothing, but its first page is still cached below.
        when (type) {
            0 -> model.transactionList0.value = wrapper
            1 -> model.transactionList1.value = wrapper
            2 -> model.transactionList2.value = wrapper
        }
        // only the first page is cached
        if (index == 0L) {
            TxCache.put(coin.address, coin.contract_address, type, wrapper)
        }


    } catch (e: Exception) {
        e.printStackTrace()
    }
}
