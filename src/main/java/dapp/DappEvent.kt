package dapp

import java.math.BigInteger

/**
 * A fee level picked for the pending DApp transaction: its position in the fee list, gas price (wei) and gas limit.
 */
data class DappEvent(val position: Int, val gasPrice: BigInteger, val gas: BigInteger)
