/*
 * Handles the confirm click of a DApp transaction dialog by starting ethSendTransactionFeeCheck on
 * the activity with the gas price, gas limit, target, data, value, Web3j client and request id it
 * was built with.
 */
package app.listeners

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bravarex.chat.search.DappActivity
import com.bravarex.chat.search.ethSendTransactionFeeCheck
import kotlinx.coroutines.launch
import org.web3j.protocol.Web3j
import java.math.BigInteger
import kotlin.jvm.internal.Ref

/**
 * "Confirm" on the eth_sendTransaction dialog: checks the balance covers the fee, then asks for the password.
 */
class DappPayConfirmListener(
    private val activity: DappActivity,
    private val gasPrice: BigInteger,
    private val gasLimit: BigInteger,
    private val to: String,
    private val data: String,
    private val value: String,
    private val web3j: Web3j,
    private val id: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The gas values are passed wrapped in Ref.ObjectRef holders, the form
        // ethSendTransactionFeeCheck takes.
        val price = Ref.ObjectRef<BigInteger>().apply { element = gasPrice }
        val limit = Ref.ObjectRef<BigInteger>().apply { element = gasLimit }
        // The check runs in the activity's lifecycle scope, so it is cancelled if the activity is
        // destroyed.
        activity.lifecycleScope.launch { activity.ethSendTransactionFeeCheck(price, limit, to, data, value, web3j, id) }
    }
}
