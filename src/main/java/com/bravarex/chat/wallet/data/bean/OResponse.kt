package com.bravarex.chat.wallet.data.bean

import java.io.Serializable

/**
 * A market-data response: [code] and [msg] from the server, and its [data].
 */
data class OResponse<T>(
    val code: Int,
    val msg: String?,
    val data: T
) : Serializable
