package com.bravarex.chat.core.data.bean

import java.io.Serializable

/**
 * A transaction as the chain reports it after it was sent: its hash and its status ("1" or
 * "0x1" when it executed, "0" while it waits, anything else when it failed).
 */
data class TransactionResult(
    val txId: String? = null,
    val hash: String? = null,
    val status: String? = null,
    val height: Long = 0,
    val blockTime: Long = 0,
    val fee: String? = null,
    val from: String? = null,
    val to: String? = null,
    val value: String? = null
) : Serializable {

    @get:JvmName("success")
    val isSuccess: Boolean get() = status == "1" || status.equals("0x1", ignoreCase = true)

    fun isSuccess(): Boolean = isSuccess
}
