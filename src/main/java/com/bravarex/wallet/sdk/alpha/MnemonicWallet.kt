/*
 * Builds and saves a wallet from a mnemonic and a password. init first checks both inputs and the
 * mnemonic. It then makes one Coin per preset, deriving keys once per distinct
 * keyChain(preset.chain), and saves every coin. Last it stores the wallet with the mnemonic
 * encrypted under the password's key and only a hash of that key. addCoins and deleteCoins hand
 * their work to the package functions imported under other names.
 */
package com.bravarex.wallet.sdk.alpha

import com.bravarex.wallet.sdk.WalletConfiguration
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.db.entity.PWallet
import com.bravarex.wallet.sdk.exception.ImportWalletException
import com.bravarex.wallet.sdk.utils.GoWallet
import com.bravarex.wallet.sdk.alpha.addCoins as addCoinsOneByOne
import com.bravarex.wallet.sdk.alpha.deleteCoins as markCoinsDeleted

/**
 * 通过助记词创建的钱包
 */
class MnemonicWallet(wallet: PWallet) : BaseWallet(wallet) {

    override suspend fun init(configuration: WalletConfiguration): String {
        val mnem = configuration.mnemonic?.trim()
        if (mnem.isNullOrEmpty()) throw ImportWalletException("助记词不能为空")
        val password = configuration.password
        if (password.isNullOrEmpty()) throw ImportWalletException("钱包密码不能为空")
        // The mnemonic is tried on the BTY HD wallet before any coin is built, so an invalid
        // mnemonic throws before anything is saved.
        GoWallet.getHDWallet("BTY", mnem) ?: throw ImportWalletException("助记词不存在")

        val keys = hashMapOf<String, Pair<String, String>>()
        val coins = configuration.coins.mapIndexed { index, preset ->
            val keyChain = keyChain(preset.chain)
            // Presets whose chains map to the same keyChain share one entry, address index 0 of
            // one HD wallet, so they get the same pubkey and address and the key is derived only
            // once.
            val (pubkey, address) = keys.getOrPut(keyChain) {
                val hdWallet = GoWallet.getHDWallet(keyChain, mnem) ?: throw ImportWalletException("助记词不存在")
                Pair(GoWallet.encodeToStrings(hdWallet.newKeyPub(0)), hdWallet.newAddress_v2(0))
            }
            Coin().apply {
                chain = preset.chain
                name = preset.name
                netId = preset.netId
                platform = preset.platform
                treaty = preset.treaty
                contract_address = preset.contract_address
                icon = preset.icon
                nickname = preset.nickname
                optionalName = preset.optionalName
                this.pubkey = pubkey
                this.address = address
                status = Coin.STATUS_ENABLE
                // sort follows the preset order: the first preset gets 0, the second 1.
                sort = index
            }
        }
        // Each coin is saved first, so it already has a row when the wallet save links it through
        // coinList.
        coins.forEach { it.save() }

        val key = GoWallet.encPasswd(password)!!
        wallet.name = configuration.walletName ?: ""
        wallet.user = configuration.user
        wallet.type = PWallet.TYPE_MNEMONIC
        wallet.mnem = GoWallet.encMenm(key, mnem)
        wallet.password = GoWallet.passwdHash(key)
        wallet.coinList.addAll(coins)
        wallet.save()
        // The id the save above gave the wallet, as text.
        return wallet.id.toString()
    }

    override suspend fun addCoins(list: List<Coin>, block: suspend () -> String) {
        addCoinsOneByOne(list, block)
    }

    override suspend fun deleteCoins(list: List<Coin>) {
        markCoinsDeleted(list)
    }

    public override fun clone(): Any {
        return super.clone()
    }
}
