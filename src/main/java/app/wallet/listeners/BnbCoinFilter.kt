/*
 * Accepts a coin whose chain is BNB or whose platform is bnb, ignoring case.
 */
package app.wallet.listeners

import com.bravarex.wallet.sdk.db.entity.Coin

object BnbCoinFilter : Function1<Coin, Boolean> {

    override fun invoke(coin: Coin): Boolean {
        return coin.chain.equals("BNB", ignoreCase = true) || coin.platform.equals(
            "bnb",
            ignoreCase = true
        )
    }
}
