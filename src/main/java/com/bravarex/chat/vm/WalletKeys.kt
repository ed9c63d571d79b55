package com.bravarex.chat.vm

import app.session.data.ServerConfig
import com.bravarex.wallet.sdk.db.entity.PWallet
import com.bravarex.wallet.sdk.utils.GoWallet
import org.litepal.LitePal

/**
 * The secrets the security screen shows once the wallet password is checked: the mnemonic of a
 * wallet (decrypted with that password) and the private key of the logged-in account.
 */
class WalletKeys(private val config: ServerConfig) {

    private var wallet: PWallet? = null

    /** True when [password] opens the wallet [walletId]; that wallet is then the one read. */
    fun checkPassword(password: String, walletId: Long): Boolean {
        val found: PWallet? = LitePal.find(PWallet::class.java, walletId, false)
        wallet = found
        return found != null && GoWallet.checkPasswd(password, found.password)
    }

    /** The checked wallet's mnemonic, null when it can't be decrypted. */
    fun getMnemonic(password: String): String? {
        val target = wallet ?: return null
        return try {
            GoWallet.decMenm(GoWallet.encPasswd(password) ?: return null, target.mnem)
        } catch (e: Exception) {
            null
        }
    }

    /** The private key of the logged-in account. */
    fun privateKey(): String = config.privateKey
}
