package app.redpacket

import java.math.BigInteger

/**
 * A claim record as the detail screen lists it: claimer, raw amount and claim time (0 if unknown).
 */
data class ClaimRecordItem(
    val address: String,
    val amount: BigInteger,
    val claimTime: Long,
)
