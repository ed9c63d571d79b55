package redpacket

import java.math.BigInteger

/**
 * One entry of the contract's getClaimRecords: who claimed and the raw amount (token units).
 */
data class ClaimRecord(
    val address: String,
    val amount: BigInteger,
)
