/*
 * Signs a page's transaction request and returns the signed transaction to the page's JavaScript
 * under the request id. The password unlocks the mnemonic, from which an ETH private key is
 * derived. Signing runs on a plain thread, so invoke returns before the reply reaches the page.
 * Gas values come from the activity when they are set, otherwise from the shared refs.
 */
package com.bravarex.chat.search

import android.util.Log
import android.widget.Toast
import com.bravarex.chat.R
import com.bravarex.wallet.sdk.MnemonicManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.web3j.protocol.Web3j
import dapp.TransactionSigner
import dapp.EthKeyDeriver
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref
import java.math.BigInteger

class EthSendTransactionCoroutine(
    private val password: String,
    private val activity: DappActivity,
    private val gasPrice: Ref.ObjectRef<BigInteger>,
    private val gasLimitBI: Ref.ObjectRef<BigInteger>,
    private val to: String,
    private val data: String,
    private val value: String,
    private val web3j: Web3j,
    private val id: String,
) {

    suspend operator fun invoke() {
        val mnemonic = MnemonicManager.getMnemonicWords(password)
        // An empty word list is treated as a wrong password: only a toast is shown, and this
        // method sends nothing to the page for this id.
        if (mnemonic.isNotEmpty()) {
            val privateKey = EthKeyDeriver.derivePrivateKey("ETH", mnemonic)
            // Exceptions from signing are caught inside this thread and never reach the
            // coroutine's caller.
            thread {
                try {
                    // Chain 56 uses a fixed gas price; otherwise the user-set values win over the request's ones
                    val finalGasPrice = if (activity.currentChainId == "56") BigInteger.valueOf(70000000) else try { activity.cGasPrice } catch (e: UninitializedPropertyAccessException) { gasPrice.element }
                    // As with the price, an uninitialized cGas falls back to the request's gas
                    // limit.
                    val gasLimit = try { activity.cGas } catch (e: UninitializedPropertyAccessException) { gasLimitBI.element }
                    val signedTx = TransactionSigner.sign(to, data, value, gasLimit, privateKey, web3j, finalGasPrice, activity.currentChainId.toLong())
                    // The quotes make the page receive the signed transaction as a JSON string.
                    activity.sendToJs(id, "\"$signedTx\"")
                } catch (e: Exception) {
                    Log.e("DappFee", "eth_sendTransaction broadcast failed: ${e.message}", e)
                    // Backslashes are escaped before quotes, so say "hi" becomes say \"hi\"
                    // without the added backslashes being doubled.
                    activity.sendErrorToJs(id, -32000, e.message?.replace("\\", "\\\\")?.replace("\"", "\\\"") ?: "Transaction failed")
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                Toast.makeText(activity, R.string.chat_tips_chat_pwd_error, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
