/*
 * Checks that the account can cover the fee for a pending page transaction, then builds a
 * CreatedTransaction and asks the user for a password before handing it to
 * signTransactionCoroutine on the IO dispatcher. The fee is gas price times gas limit, compared
 * with the latest balance fetched from the current chain's node. Gas values and the count come
 * from the activity.
 */
package com.bravarex.chat.search

import android.util.Base64
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.bravarex.chat.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.JsonRpc2_0Web3j
import org.web3j.protocol.http.HttpService
import dapp.CreatedTransaction
import dapp.PendingTransaction
import walletapi.Walletapi
import java.math.BigInteger

class SendSignedTransactionCoroutine(
    private val activity: DappActivity,
    private val tran: PendingTransaction,
) {

    suspend operator fun invoke() {
        val feeEnough = withContext(Dispatchers.IO) {
            try {
                // Chain 56 uses a fixed gas price; otherwise fall back to zero while the gas values are not set yet
                val gasPrice = if (activity.currentChainId == "56") BigInteger.valueOf(70000000) else try { activity.cGasPrice } catch (e: UninitializedPropertyAccessException) { BigInteger.ZERO }
                val gasLimit = try { activity.cGas } catch (e: UninitializedPropertyAccessException) { BigInteger.ZERO }
                val fee = gasPrice.multiply(gasLimit)
                val web3j = JsonRpc2_0Web3j(HttpService(activity.resolveNodeUrl(activity.currentChainId.toLong())))
                val balance = web3j.ethGetBalance(
                    activity.address.toString(), DefaultBlockParameterName.LATEST
                ).send().balance
                // A missing balance counts as enough, and unset gas values make the fee 0; for
                // example, price 10 and limit 21000 need a balance of at least 210000.
                balance == null || balance >= fee
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed balance lookup lets the transaction go ahead instead of blocking it.
                true
            }
        }

        if (!feeEnough) {
            Toast.makeText(activity, R.string.wallet_bnb_balance_insufficient, Toast.LENGTH_SHORT).show()
            return
        }

        // Data without a 0x prefix is decoded whole, since substringAfter then returns the full
        // string; null data stays null.
        val base64Data = tran.data?.let {
            Base64.encodeToString(Walletapi.hexTobyte(it.substringAfter("0x")), Base64.DEFAULT)
        }
        // Unlike the fee check, which falls back to zero, an unset gas value here ends the method
        // without a password prompt or reply to the page.
        val createTran = try {
            CreatedTransaction(
                activity.address.toString(), activity.cGas, activity.cGasPrice, base64Data,
                activity.count, tran.recipient.toString(), tran.value, tran.callbackId
            )
        } catch (e: UninitializedPropertyAccessException) {
            // Gas values are not set yet, so there is nothing to sign.
            e.printStackTrace()
            return
        }

        activity.lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                // The prompt is shown on the main thread, and signing moves back to IO once a
                // password is entered.
                activity.requestPassword(tran.callbackId.toString()) { password ->
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        signTransactionCoroutine(password, activity, createTran)
                    }
                }
            }
        }
    }
}
