package transaction

import java.io.Serializable

/**
 * A transfer as the wallet reports it: amount, status ("0" while it waits) and the two sides.
 */
data class TransactionDetail(
    val hash: String,
    val amount: String,
    val status: String,
    val from: String,
    val to: String,
    val symbol: String = "",
    val fee: String = "",
    val blockTime: Long = 0
) : Serializable
