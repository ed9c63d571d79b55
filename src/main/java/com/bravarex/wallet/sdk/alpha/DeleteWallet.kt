/*
 * Deletes this wallet's PWallet row by id and returns LitePal's count of deleted rows.
 */
package com.bravarex.wallet.sdk.alpha

import com.bravarex.wallet.sdk.db.entity.PWallet
import org.litepal.LitePal

fun BaseWallet.deleteWallet(): Int {
    return LitePal.delete(PWallet::class.java, this.wallet.id.toLong())
}
