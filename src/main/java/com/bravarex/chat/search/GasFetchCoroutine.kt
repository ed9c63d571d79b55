/*
 * Fetches the gas price and then the address's transaction count from the wallet repository. Both
 * results go to GasUpdateCoroutine on the main thread. If either fetch throws, the exception is
 * only printed and the gas UI is not shown.
 */
package com.bravarex.chat.search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GasFetchCoroutine
(private val activity: DappActivity, private val dGear: dapp.DappEvent?) {
    suspend fun run() {
        try {
            val gasPriceResult = activity.walletRepository.getGasPrice()
            val countResult =
                activity.walletRepository.getTransactionCount(activity.address.toString())
            withContext(Dispatchers.Main) {
                GasUpdateCoroutine(gasPriceResult, countResult, dGear, activity).run()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
