/*
 * Wallet made from a private key. It inherits BaseWallet's behaviour and overrides initialisation
 * and the coin add and delete hooks.
 */
package com.bravarex.wallet.sdk.alpha

import com.bravarex.wallet.sdk.WalletConfiguration
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.db.entity.PWallet

/**
 * 通过私钥创建的钱包
 */
class PrivateKeyWallet(wallet: PWallet) : BaseWallet(wallet) {

    override suspend fun init(configuration: WalletConfiguration): String {
        TODO("Not yet implemented")
    }

    override suspend fun addCoins(list: List<Coin>, block: suspend () -> String) {
        TODO("Not yet implemented")
    }

    override suspend fun deleteCoins(list: List<Coin>) {
        TODO("Not yet implemented")
    }

    /**
     * Made public so callers outside the class hierarchy can copy the wallet; the copy itself
     * comes from the superclass.
     */
    public override fun clone(): Any {
        return super.clone()
    }
}
