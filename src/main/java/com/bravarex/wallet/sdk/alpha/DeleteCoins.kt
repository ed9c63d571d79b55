/*
 * Marks each coin as removed by setting its stored status to -1, without deleting its row.
 */
package com.bravarex.wallet.sdk.alpha

import android.content.ContentValues
import com.bravarex.wallet.sdk.db.entity.Coin

fun BaseWallet.deleteCoins(coins: List<Coin>) {
    coins.forEach {
        updateLocalCoin(ContentValues().apply {
            put("status", -1)
        }, it.id)
    }
}
