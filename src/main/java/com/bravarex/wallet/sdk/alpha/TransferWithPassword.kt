/*
 * Checks the password, then builds the coin's private key from the stored mnemonic and passes it
 * to handleTransfer. A wrong password, or a key that cannot be derived, throws instead of
 * returning a result.
 */
package com.bravarex.wallet.sdk.alpha

import com.bravarex.wallet.sdk.MnemonicManager
import com.bravarex.wallet.sdk.db.entity.Coin

internal suspend fun BaseWallet.transferWithPassword(password: String, coin: Coin, toAddress: String, amount: Double, fee: Double, note: String): String {
    return if (MnemonicManager.checkPassword(password)) {
        val mnemonic = MnemonicManager.getMnemonicWords(password)
        // BNB and POL keys are derived the same way as ETH keys
        val chain = if (coin.chain != "BNB" && coin.chain != "POL") coin.chain else "ETH"
        val privkey = coin.getPrivkey(chain, mnemonic) ?: throw Exception("私钥获取失败")
        handleTransfer(coin, toAddress, amount, fee, note, privkey)
    } else {
        throw Exception("密码输入错误")
    }
}
