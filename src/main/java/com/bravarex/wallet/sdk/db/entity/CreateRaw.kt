/*
 * Immutable values for building a raw transaction: amounts are BigInteger, and leafPosition
 * defaults to zero.
 */
package com.bravarex.wallet.sdk.db.entity

import java.math.BigInteger

data class CreateRaw(
        val from: String,
        val gas: BigInteger,
        val gasPrice: BigInteger,
        val input: String?,
        val nonce: Long,
        val to: String,
        val value: BigInteger,
        val leafPosition: Long = 0  // 默认为0
)
