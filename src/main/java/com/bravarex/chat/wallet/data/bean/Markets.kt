package com.bravarex.chat.wallet.data.bean

import java.io.Serializable

/**
 * The market rows of the tokens asked for.
 */
data class Markets(val list: List<Market>) : Serializable {

    /** One token's market: its [symbol], contract [address] and [currentPrice] in USD. */
    data class Market(
        val symbol: String?,
        val address: String?,
        val currentPrice: Double
    ) : Serializable
}
