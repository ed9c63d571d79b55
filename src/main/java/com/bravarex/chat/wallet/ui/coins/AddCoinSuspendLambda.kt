/*
 * Adds one coin through the wallet SDK, passes the password supplier along, and reports completion
 * as Result.Success.
 */
package com.bravarex.chat.wallet.ui.coins

import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.db.entity.Coin
import com.seltavex.architecture.data.Result

internal suspend fun addCoin(coin: Coin, password: suspend () -> String): Result<Unit> {
    BWallet.get().addCoins(listOf(coin), password)
    return Result.Success(Unit)
}
