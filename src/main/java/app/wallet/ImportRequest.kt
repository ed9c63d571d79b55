/*
 * Holds the inputs for a wallet import; callers fill the public fields before passing it on.
 */
package app.wallet

import com.bravarex.wallet.sdk.db.entity.Coin

class ImportRequest {
    @JvmField
    var mnemonic: String? = null
    @JvmField
    var walletName: String? = null
    @JvmField
    var password: String? = null
    @JvmField
    var user: String = ""
    @JvmField
    var coinList: List<Coin>? = null
}
