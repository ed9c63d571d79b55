/*
 * Immutable packet record: raw BigInteger amount with its decimals and symbol, claim counts,
 * expiry and withdrawal state.
 */
package app.redpacket

import java.math.BigInteger

data class BscRecord(
    val id: String,
    val ptype: Long,
    val totalAmount: BigInteger,
    val totalCount: Long,
    val claimedCount: Long,
    val expireAt: Long,
    val withdrawn: Boolean,
    val symbol: String,
    val decimals: Int,
    val asReceiver: Boolean,
)
