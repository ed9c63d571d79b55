package dapp

import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.db.entity.Coin
import walletapi.Walletapi

/**
 * Keys and chain names for the DApp browser: the ETH-style key of a mnemonic serves BSC (56) and BUB (3345).
 */
object EthKeyDeriver {

    @JvmField
    val chainNames: Map<Long, String> = mapOf(56L to "BNB", 3345L to "BUB")

    /** The wallet coin whose address signs on each chain. */
    @JvmField
    val coinKeys: Map<Long, String> = mapOf(56L to "BNB", 3345L to "BUB")

    @JvmField
    val chainSymbols: Map<Long, String> = mapOf(56L to "BNB Smart Chain", 3345L to "BUB Chain")

    /** Hex private key of key index 0 for the coin type; "" when the mnemonic is not valid. */
    @JvmStatic
    fun derivePrivateKey(coinType: String, mnemonic: String): String {
        return try {
            val wallet = Walletapi.newWalletFromMnemonic_v2(coinType, mnemonic)
            Walletapi.byteTohex(wallet.newKeyPriv(0))
        } catch (e: Throwable) {
            ""
        }
    }

    object CoinLookup {
        /** The current wallet's coin named key, or null. */
        @JvmStatic
        fun findCoin(key: String): Coin? =
            BWallet.get().getAllCoins().firstOrNull { it.name == key && !it.address.isNullOrEmpty() }
    }
}
