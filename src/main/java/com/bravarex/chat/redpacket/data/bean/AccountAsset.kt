/*
 * Serializable beans for an address's asset balance, with Wrapper pairing an account with its
 * symbol and TokenAsset grouping wrappers.
 */
package com.bravarex.chat.redpacket.data.bean

import java.io.Serializable

data class AccountAsset(
    val addr: String,
    val currency: Long,
    val balance: String,
    val frozen: String
) : Serializable {
    var name: String? = null
    var accuracy: Int = 0

    data class Wrapper(
        val symbol: String,
        val account: AccountAsset
    ) : Serializable

    data class TokenAsset(val tokenAssets: List<Wrapper>) : Serializable
}
