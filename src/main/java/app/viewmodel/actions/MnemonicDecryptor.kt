/*
 * Decrypts a hex-encoded encrypted mnemonic with a key derived from the password, returning the
 * text or null if any step throws.
 */
package app.viewmodel.actions

import walletapi.Walletapi

class MnemonicDecryptor(
    private val encMnem: String,
    private val password: String
) {
    fun decrypt(): String? {
        return try {
            Walletapi.byteTostring(
                Walletapi.seedDecKey(
                    try {
                        // A failure deriving the key passes null on to seedDecKey rather than
                        // returning early.
                        Walletapi.encPasswd(password)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    },
                    Walletapi.hexTobyte(encMnem)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
