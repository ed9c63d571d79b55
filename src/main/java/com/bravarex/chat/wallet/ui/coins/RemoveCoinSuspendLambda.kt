/*
 * Deletes one coin through the wallet SDK and reports Result.Success once deleteCoins returns;
 * exceptions are not caught.
 */
package com.bravarex.chat.wallet.ui.coins

import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.db.entity.Coin
import com.seltavex.architecture.data.Result

internal suspend fun removeCoin(coin: Coin): Result<Unit> {
    BWallet.get().deleteCoins(listOf(coin))
    return Result.Success(Unit)
}
