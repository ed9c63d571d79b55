package redpacket

/**
 * A token the user can put into a BSC red packet: the native coin (isNative, no contract) or a
 * BEP-20 token at contract. balance is the wallet's display balance, decimals the token's.
 */
data class TokenInfo(
    val symbol: String,
    val isNative: Boolean,
    val contract: String,
    val balance: String,
    val icon: String,
    val decimals: Int,
)
