package com.bravarex.chat.core.data.bean

import java.io.Serializable

/** The wallet address a user bound for a chain. */
data class BindWalletResult(
    val chain: String?,
    val address: String?,
) : Serializable

/** Bound wallet addresses by user id. */
data class BindWalletListResult(val map: Map<String, String>?) : Serializable
