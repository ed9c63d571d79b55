/*
 * Drives AddCoinActivity against a wallet imported through BWallet, with LitePal and MMKV
 * initialised before each test and ahead of any wallet call. The first test imports two coins and
 * disables the second. It then checks that the Home tab lists both and that each row's button
 * toggles that coin's status. The list and the wallet update asynchronously, so every step polls
 * with waitFor. The second test checks that the title bar's text action opens AddCusCoinActivity
 * through the router.
 */
package com.bravarex.chat.wallet

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bravarex.chat.wallet.ui.AddCusCoinActivity
import com.bravarex.chat.wallet.ui.coins.AddCoinActivity
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.WalletConfiguration
import com.bravarex.wallet.sdk.db.entity.Coin
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import router.RouterTestSupport

@RunWith(RobolectricTestRunner::class)
class AddCoinActivityTest {

    @Before
    fun start() {
        LitePal.initialize(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    /**
     * Only chain, name and platform are set; every other field keeps the entity's default.
     */
    private fun coin(chain: String, name: String, platform: String) = Coin().apply {
        this.chain = chain
        this.name = name
        this.platform = platform
    }

    /**
     * condition is passed by name, so any other waitFor parameters keep their defaults.
     */
    private fun waitFor(what: String, condition: () -> Boolean) = RouterTestSupport.waitFor(what, condition = condition)

    @Test
    fun homeTabListsTheWalletsCoinsAndAddsARemovedOneBack() {
        val wallet = BWallet.get()
        runBlocking {
            wallet.importWallet(WalletConfiguration().apply {
                mnemonic = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"
                walletName = "main"
                password = "secret1"
                user = "alice"
                // The coins are imported in the order BTY, then BNB; index 1 below and the row
                // order later both rely on getAllCoins keeping it.
                coins = listOf(coin("BTY", "BTY", "bty"), coin("BNB", "BNB", "bnb"))
            })
            // Deleting keeps the coin but sets its status to -1, as the next assertion shows with
            // [1, -1].
            wallet.deleteCoins(listOf(wallet.getAllCoins()[1]))
        }
        assertEquals(listOf(1, -1), wallet.getAllCoins().map { it.status })

        Robolectric.buildActivity(AddCoinActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val pager = activity.findViewById<ViewPager>(R.id.vp_coins)
            assertEquals("Home", pager.adapter!!.getPageTitle(0))
            val list = activity.findViewById<RecyclerView>(R.id.rv_coins)
            // Both counts are checked because the adapter can report two items before the
            // RecyclerView has laid out two rows to click.
            waitFor("the home coins") { list.adapter?.itemCount == 2 && list.childCount == 2 }
            // Child 1 is the BNB row only because the rows follow the wallet's coin order.
            val bnbRow = list.getChildAt(1)
            assertEquals("BNB", bnbRow.findViewById<TextView>(R.id.tv_coin).text.toString())

            // the removed coin shows the add button; a click adds it back to the wallet
            bnbRow.findViewById<View>(R.id.iv_operation).performClick()
            // BNB goes from -1 back to 1 while BTY stays at 1.
            waitFor("BNB added") { wallet.getAllCoins().map { it.status } == listOf(1, 1) }

            // and the other one goes
            list.getChildAt(0).findViewById<View>(R.id.iv_operation).performClick()
            // The same button on an enabled row disables that coin, so BTY drops to -1.
            waitFor("BTY removed") { wallet.getAllCoins().map { it.status } == listOf(-1, 1) }
        }
    }

    @Test
    fun theTitleBarsActionOpensTheCustomTokenScreen() {
        val app = RuntimeEnvironment.getApplication()
        RouterTestSupport.pointAt(app)
        Robolectric.buildActivity(AddCoinActivity::class.java).setup().use { controller ->
            val action = controller.get().findViewById<TextView>(R.id.ctb_right_text)
            // The action's text must be the custom-token string before it is clicked.
            assertEquals(controller.get().getString(R.string.wallet_custom_token), action.text.toString())
            action.performClick()
            assertEquals(AddCusCoinActivity::class.java.name, RouterTestSupport.awaitStarted(app)?.component?.className)
        }
    }
}
