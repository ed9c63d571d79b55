/*
 * Builds an HD wallet for "BTY" from a spaced mnemonic, yielding null if Walletapi throws.
 */
package app.viewmodel.actions

import walletapi.HDWallet
import walletapi.Walletapi

class HdWalletCreator(private val mnemWithSpace: String) {
    fun create(): HDWallet? = try {
        Walletapi.newWalletFromMnemonic_v2("BTY", mnemWithSpace)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
