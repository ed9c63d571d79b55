package com.bravarex.wallet.sdk.bean

import java.io.Serializable

/**
 * 交易记录
 */
class Transactions : Serializable {
    var txid: String = ""
    var from: String = ""
    var to: String = ""

    /**
     * Amounts are kept as text, in whole coins.
     */
    var value: String = ""
    var fee: String = ""
    var note: String? = null
    var blocktime: Long = 0
    var height: Long = 0

    /**
     * 0 pending, 1 success, -1 failed.
     */
    var status: Int = 0

    /**
     * 1 sent, 2 received.
     */
    var type: Int = 0
}
