/*
 * Fetches one page of coins that match the keyword, chain and platform filters from the wallet
 * SDK, and turns any exception into Result.Error.
 */
package com.bravarex.chat.wallet.ui.coins

import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.db.entity.Coin
import com.seltavex.architecture.data.Result

internal suspend fun searchCoins(
    page: Int,
    keywords: String, chain: String, platform: String
): Result<List<Coin>> {
    return try {
        // The page size is fixed at 20.
        val coins = BWallet.get().searchCoins(
            page, 20, keywords, chain, platform
        )
        Result.Success(coins)
    } catch (e: Exception) {
        Result.Error(e)
    }
}
