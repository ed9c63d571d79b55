/*
 * Stores the fetched gas price and transaction count on the activity, then shows the gas UI. The
 * UI uses the given gear's values or, without a gear, fixed defaults that are also stored as the
 * current and original gas.
 */
package com.bravarex.chat.search

import com.bravarex.wallet.sdk.net.HttpResult
import java.math.BigInteger

internal class GasUpdateCoroutine(
    private val gasPriceResult: HttpResult<String>,
    private val countResult: HttpResult<String>,
    private val dGear: dapp.DappEvent?,
    private val activity: DappActivity
) {
    fun run() {
        // Results are hex strings with a "0x" prefix
        if (gasPriceResult.isSucceed()) {
            gasPriceResult.data()?.let {
                // For example, "0x3b9aca00" gives "3b9aca00", which parses to 1000000000. A failed
                // or null result keeps the previous value.
                activity.gasPrice = it.substringAfter("0x").toLong(16)
                activity.origGasPirce = BigInteger.valueOf(activity.gasPrice)
            }
        }
        if (countResult.isSucceed()) {
            countResult.data()?.let {
                activity.count = it.substringAfter("0x").toLong(16)
            }
        }
        if (dGear == null) {
            // No default gear given: fall back to fixed gas values
            activity.cGasPrice = BigInteger.valueOf(50000000L)
            activity.cGas = BigInteger.valueOf(16000000L)
            activity.origGas = activity.cGas
            activity.showGasUI(
                activity.cGasPrice.toLong(),
                activity.cGas.toLong(),
                activity.chainName
            )
        } else {
            // Here cGasPrice, cGas and origGas are left unchanged; only the UI receives the gear's
            // values.
            activity.showGasUI(
                dGear.gasPrice.toLong(), dGear.gas.toLong(),
                activity.chainName
            )
        }

    }

}
