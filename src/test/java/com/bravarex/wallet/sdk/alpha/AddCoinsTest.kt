/*
 * Imports a mnemonic wallet through the BWallet singleton with LitePal and MMKV initialized, then
 * adds, deletes and re-adds coins, checking their derived addresses, how often the password
 * callback runs and the status each row keeps.
 */
package com.bravarex.wallet.sdk.alpha

import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.MnemonicManager
import com.bravarex.wallet.sdk.WalletConfiguration
import com.bravarex.wallet.sdk.db.entity.Coin
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AddCoinsTest {

    private val mnemonic = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"

    @Before
    fun start() {
        LitePal.initialize(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    /**
     * Only chain, name and platform are set; the address is left for the wallet to fill in, as the
     * checks below show.
     */
    private fun coin(chain: String, name: String, platform: String) = Coin().apply {
        this.chain = chain
        this.name = name
        this.platform = platform
    }

    @Test
    fun coinsAddedToAMnemonicWalletGetItsAddressesAndAreRemovedByStatus() = runBlocking {
        val wallet = BWallet.get()
        wallet.importWallet(WalletConfiguration().apply {
            this.mnemonic = this@AddCoinsTest.mnemonic
            walletName = "main"
            password = "secret1"
            user = "alice"
            coins = listOf(coin("BTY", "BTY", "bty"))
        })
        assertEquals("main", wallet.currentWallet?.name)
        assertTrue(wallet.getAllCoins().single().address.startsWith("1"))
        assertFalse(MnemonicManager.checkPassword("wrong"))
        assertEquals(mnemonic, MnemonicManager.getMnemonicWords("secret1"))

        // BNB and POL share the ETH key, which the wallet has not derived yet: the password is asked once
        var asked = 0
        wallet.addCoins(listOf(coin("BNB", "BNB", "bnb"), coin("POL", "POL", "pol"))) { asked++; "secret1" }
        assertEquals(1, asked)
        val coins = wallet.getAllCoins()
        // Imported BTY first, then the added coins in the order given.
        assertEquals(listOf("BTY", "BNB", "POL"), coins.map { it.name })
        val evm = coins[1].address
        // "0x" plus 40 hex digits makes 42 characters.
        assertTrue(evm.startsWith("0x") && evm.length == 42)
        assertEquals(evm, coins[2].address)
        // Compared in lowercase, so the case of either address does not decide the result.
        assertEquals(evm.lowercase(), "0x9858EfFD232B4033E47d90003D41EC34EcaEda94".lowercase())

        wallet.deleteCoins(listOf(coins[1]))
        // Deleting keeps the row with status -1; the other coins stay at 1 and the list still has
        // three entries.
        assertEquals(listOf(1, -1, 1), wallet.getAllCoins().map { it.status })
        // BNB shares this address but, at status -1, is left out of the red-packet assets.
        assertEquals(listOf("POL"), wallet.getRedPacketAssets(evm).map { it.name })

        // adding it back shows the stored row again, with no password asked
        wallet.addCoins(listOf(coin("BNB", "BNB", "bnb"))) { asked++; "secret1" }
        assertEquals(1, asked)
        // The stored row goes back to status 1 rather than a fourth row being added.
        assertEquals(listOf(1, 1, 1), wallet.getAllCoins().map { it.status })
    }
}
