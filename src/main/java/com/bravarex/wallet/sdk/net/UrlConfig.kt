package com.bravarex.wallet.sdk.net

/**
 * Base URLs of the wallet servers. They are settings, not constants: each is read from a system
 * property when the app starts and may be set again at run time.
 */
object UrlConfig {

    /**
     * The chain node the wallet library posts its JSON-RPC calls to (balances, transaction lists,
     * raw transactions). System property "wallet.goUrl".
     */
    @JvmField
    var GO_URL: String = System.getProperty("wallet.goUrl", "")
}
