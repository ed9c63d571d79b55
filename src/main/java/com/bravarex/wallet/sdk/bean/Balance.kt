package com.bravarex.wallet.sdk.bean

import java.io.Serializable

/**
 * 余额
 */
class Balance : Serializable {
    var address: String? = null

    /**
     * Kept as the chain answered it, in whole coins.
     */
    var balance: String? = null
}
