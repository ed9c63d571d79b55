/*
 * Checks that the standalone wallet index screen lists a wallet's coin with the balance a stub
 * chain node reports. A BTY wallet named main is imported directly through BWallet, funded with
 * 12.5 on the node, and the screen is built. Because the balance arrives asynchronously, the test
 * runs 100 rounds; each round idles the main looper, lays out the list and reads the first row,
 * and sleeps 50 ms while the text doesn't yet start with 12.5. The test then asserts the coin name
 * and the balance.
 */
package com.bravarex.chat.wallet

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bn.chatpro.R
import com.bravarex.chat.wallet.ui.WalletIndexActivity
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.WalletConfiguration
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.net.UrlConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ChainNode
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class WalletIndexActivityTest {

    /**
     * The stub node for this test; stop() stops it afterwards.
     */
    private val node = ChainNode(false)

    @After
    fun stop() = node.stop()

    @Test
    fun theWalletTabShowsTheCoinsOfTheWalletWithTheirBalancesFromTheChainNode() {
        node.start(0)
        UrlConfig.GO_URL = node.url()
        runBlocking {
            BWallet.get().importWallet(WalletConfiguration().apply {
                mnemonic = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"
                walletName = "main"
                password = "secret1"
                user = "alice"
                coins = listOf(Coin().apply { chain = "BTY"; name = "BTY"; platform = "bty" })
            })
        }
        // single() fails the test unless the import made exactly one coin.
        val address = BWallet.get().getAllCoins().single().address
        node.fund("BTY", "", address, BigDecimal("12.5"))

        val screen = Robolectric.buildActivity(WalletIndexActivity::class.java).setup().get()
        // The wallet name comes straight from the import's walletName.
        assertEquals("main", screen.findViewById<TextView>(R.id.tv_wallet_name).text.toString())
        val list = screen.findViewById<RecyclerView>(R.id.rv_assets)
        var balance = ""
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // The list must be laid out by hand before a view holder exists at position 0.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            // orEmpty keeps balance as "" while the row isn't bound yet.
            balance = list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_balance)?.text?.toString().orEmpty()
            if (balance.startsWith("12.5")) return@repeat
            Thread.sleep(50)
        }
        assertEquals("BTY", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_coin).text.toString())
        // The message argument shows the last text read if the check fails.
        assertTrue(balance, balance.startsWith("12.5"))
    }
}
