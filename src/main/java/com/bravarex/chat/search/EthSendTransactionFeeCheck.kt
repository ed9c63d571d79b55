/*
 * Checks on the IO dispatcher whether the account can pay the fee for a dapp send-transaction
 * request. If it cannot, an insufficient-balance toast is shown; otherwise the payment dialog is
 * closed and the password prompt is opened, with PasswordConfirmedHandler as the callback.
 */
package com.bravarex.chat.search

import android.widget.Toast
import com.bravarex.chat.R
import java.math.BigInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.web3j.protocol.Web3j

/**
 * 交易装没装钱的check
 */
suspend fun DappActivity.ethSendTransactionFeeCheck(gasPrice: Ref.ObjectRef<BigInteger>, gasLimitBI: Ref.ObjectRef<BigInteger>, to: String, data: String, value: String, web3j: Web3j, id: String) {
    // The check does a blocking network call, so it runs off the main thread.
    val check = withContext(Dispatchers.IO) {feeEnoughCheck(gasPrice, gasLimitBI)}
    if (!check) {
        Toast.makeText(this@ethSendTransactionFeeCheck, R.string.wallet_bnb_balance_insufficient, Toast.LENGTH_SHORT).show()
    } else {
        metaPayDialog?.dismiss()
        requestPassword(id, PasswordConfirmedHandler(this@ethSendTransactionFeeCheck, gasPrice, gasLimitBI, to, data, value, web3j, id))
    }
}
