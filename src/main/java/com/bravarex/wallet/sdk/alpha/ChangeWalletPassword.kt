/*
 * Sets a first password when the wallet has none; otherwise changes it, which needs the old
 * password.
 */
package com.bravarex.wallet.sdk.alpha

suspend fun BaseWallet.changeWalletPassword(password: String, old: String): Boolean {
    return if (this.wallet.password.isNullOrEmpty()) {
        setPassword(password)
    } else {
        changePassword(old, password)
    }
}
