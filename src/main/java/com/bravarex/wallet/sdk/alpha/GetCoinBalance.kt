/*
 * Refreshes a coin's balance and saves it to the coin's local row. Coins without a contract
 * address, and any coin on the wwchain platform, go through GoWallet. Contract tokens go through
 * the repository. Any exception is swallowed and leaves the saved balance as it was.
 */
package com.bravarex.wallet.sdk.alpha

import android.content.ContentValues
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.utils.GoWallet

suspend fun BaseWallet.getCoinBalance(coin: Coin) {
    try {
        if(coin.contract_address.isNullOrEmpty() || coin.platform == "wwchain") {
            coin.balance = GoWallet.handleBalance(coin)
            updateLocalCoin(ContentValues().apply {
                put("balance", coin.balance)
            }, coin.id)
        }else {
            // Tokens on btyerc are looked up by the BTY symbol. Other tokens are looked up by
            // chain and contract address.
            val result = if( coin.platform == "btyerc"){
                walletRepository.getBalanceBySymbol("BTY", coin.address, coin.contract_address)
            }else {
                walletRepository.getBalanceByContract(coin.chain, coin.address, coin.contract_address)
            }
            // On a failed response, neither the coin nor the stored balance changes.
            if (result.isSucceed()) {
                coin.balance = result.data()?.balance
                updateLocalCoin(ContentValues().apply {
                    put("balance", coin.balance)
                }, coin.id)
            }
        }
    }catch (e: Exception) {}
}
