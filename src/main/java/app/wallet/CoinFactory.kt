package app.wallet

import com.bravarex.wallet.sdk.db.entity.Coin

/**
 * The preset coins a new wallet starts with; importWallet copies them, so they are never stored.
 */
object CoinFactory {

    fun create(chain: String, name: String, netId: String, platform: String, treaty: String): Coin {
        return Coin().apply {
            this.chain = chain
            this.name = name
            this.netId = netId
            this.platform = platform
            this.treaty = treaty
        }
    }
}
