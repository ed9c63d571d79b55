package com.bravarex.chat.core.data.bean

import java.io.Serializable

/**
 * One user field uploaded to the user's profile on the server (e.g. "avatar", "pubKey",
 * "chain.ETH"), with its visibility [level].
 */
data class Field(
    val name: String,
    val value: String,
    val level: Int,
) : Serializable
