package dapp

import com.bravarex.chat.search.web3.Address
import java.math.BigInteger

/**
 * A transaction a DApp page asked for and that waits for the user's confirmation. id is the page's callback id.
 */
data class PendingTransaction(
    @JvmField val id: Int,
    val recipient: Address,
    val value: BigInteger,
    val data: String?,
    val gasLimit: BigInteger?
) {
    val callbackId: Int get() = id
}
