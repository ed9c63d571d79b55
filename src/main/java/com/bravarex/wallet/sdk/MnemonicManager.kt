package com.bravarex.wallet.sdk

import com.bravarex.wallet.sdk.utils.GoWallet

/**
 * The mnemonic of the current wallet, opened with its password.
 */
object MnemonicManager {

    /**
     * True if password is the current wallet's password; false with no current wallet.
     */
    @JvmStatic
    fun checkPassword(password: String): Boolean {
        val wallet = BWallet.get().currentWallet ?: return false
        return GoWallet.checkPasswd(password, wallet.password)
    }

    /**
     * The current wallet's mnemonic words; empty if the password is wrong or there is no wallet.
     */
    @JvmStatic
    fun getMnemonicWords(password: String): String {
        val wallet = BWallet.get().currentWallet ?: return ""
        if (!GoWallet.checkPasswd(password, wallet.password)) return ""
        return try {
            GoWallet.decMenm(GoWallet.encPasswd(password)!!, wallet.mnem)
        } catch (e: Exception) {
            ""
        }
    }
}
