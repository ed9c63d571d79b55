/*
 * Requests quotation data for the given coins. Each coin is sent as "name,platform", so coin X on
 * platform Y becomes "X,Y".
 */
package com.bravarex.wallet.sdk.alpha

import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.net.HttpResult

suspend fun BaseWallet.coinQuotations(coins: List<Coin>): HttpResult<List<Coin>> {
    return walletRepository.getCoinList(coins.map { "${it.name},${it.platform}" })
}
