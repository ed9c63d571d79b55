/*
 * Passes each coin to checkCoin, sharing one password cache across the loop so that later coins
 * can reuse a password already entered.
 */
package com.bravarex.wallet.sdk.alpha

import com.bravarex.wallet.sdk.db.entity.Coin
import kotlin.jvm.internal.Ref

suspend fun BaseWallet.addCoins(coins: List<Coin>, password: suspend () -> String) {
// 存储密码以上次输入回调的密码为准
    val cachePass = Ref.ObjectRef<String>()
    // The cache starts empty, so the first password request calls the callback.
    cachePass.element = ""
    coins.forEach {
        checkCoin(it) {
            addCoinsCachedPassword(cachePass, password)
        }
    }
}
