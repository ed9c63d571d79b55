package com.bravarex.wallet.sdk.bean

/**
 * A JSON-RPC reply whose result is text: a raw or signed transaction, or a transaction hash.
 */
class StringResult {
    var id: Int = 0
    var result: String? = null
    var error: String? = null
}
