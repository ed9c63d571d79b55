package com.bravarex.wallet.sdk

import com.bravarex.wallet.sdk.db.entity.Coin

/**
 * What a new wallet is made of: its mnemonic (or, for a private-key wallet, its private key), name,
 * password, the account it belongs to and the coins it starts with.
 */
class WalletConfiguration {
    var mnemonic: String? = null
    var privateKey: String? = null
    var walletName: String? = null
    var password: String? = null
    var user: String = ""
    var coins: List<Coin> = emptyList()
}
