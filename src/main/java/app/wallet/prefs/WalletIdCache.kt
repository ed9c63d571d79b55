/*
 * Process-wide wallet id; -1 means unset, so updateCoinRecord reads preferences instead.
 */
package app.wallet.prefs

object WalletIdCache {
    var cachedWalletId: Long = -1L
}
