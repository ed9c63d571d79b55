package app.redpacket

import java.math.BigInteger

// ─── BSC 数据结构 ──────────────────────────────────────────────────────────

data class BscPacketInfo(
    val totalAmount: BigInteger,
    val totalCount: Long,
    val claimedCount: Long,
    val expireAt: Long,
    val ptype: Long,
    val amountPerShare: BigInteger,
    val withdrawn: Boolean,
    val claimed: Boolean,
    val claimAmount: BigInteger,
    val symbol: String = "",
    val token: String = "0x0000000000000000000000000000000000000000",
    val decimals: Int = 18,
    val creator: String = "",
    val remainAmount: BigInteger = BigInteger.ZERO,
)
