package dapp

import java.math.BigInteger

/**
 * A DApp transaction ready to sign: data is base64, nonce the sender's transaction count. hash is set once it is sent.
 */
data class CreatedTransaction(
    val from: String,
    val gas: BigInteger,
    val gasPrice: BigInteger,
    val data: String?,
    val nonce: Long,
    val to: String,
    val value: BigInteger,
    val callbackId: Int
) {
    var hash: String = ""
}
