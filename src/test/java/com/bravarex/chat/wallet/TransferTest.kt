/*
 * Drives the wallet's send flow in Robolectric against a stub chain node. A BTY wallet is imported
 * and funded, the wallet tab's row opens the coin's page, that page's transfer button opens the
 * transfer screen, and the form is confirmed and then signed with a password. transferWithPassword
 * builds this shared path and leaves the tab, the coin page and the transfer screen in lateinit
 * fields, which the tests assert on and close. A separate test opens the transfer screen the way a
 * chat would, with a target extra, and switches coins in the drawer. The @After step clears
 * EvmExplorer's static oracle and URL and stops the node and any chat stub, because those statics
 * outlive a test.
 */
package com.bravarex.chat.wallet

import chat.session.WalletAccount
import router.RouterTestSupport
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.wallet.explorer.EvmExplorer
import com.bravarex.chat.contact.StubbedChat
import com.bravarex.chat.wallet.di.walletScreensModule
import com.bravarex.chat.wallet.ui.TransactionsActivity
import com.bravarex.chat.wallet.ui.WalletIndexActivity
import com.bravarex.chat.wallet.ui.transactions.TransactionDetailActivity
import com.bravarex.chat.wallet.ui.transactions.TransferActivity
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.net.UrlConfig
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.ChainNode
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class TransferTest {

    /**
     * The stub node that every test funds and reads balances from; stop() stops it after each
     * test.
     */
    private val node = ChainNode(false)
    /**
     * Stays null unless the chat-opened test makes a stub, and stop() skips it in that case.
     */
    private var chat: StubbedChat? = null

    @After
    fun stop() {
        // The oracle and the explorer URL are static fields on EvmExplorer. Clearing them here
        // keeps the cached oracle set in transferWithPassword from carrying into the next test.
        EvmExplorer.cachedGasOracle = null
        EvmExplorer.explorerUrl = null
        node.stop()
        chat?.stop()
    }

    /**
     * Every wait in these tests hands its description and condition to RouterTestSupport.waitFor.
     */
    private fun waitFor(what: String, condition: () -> Boolean) = RouterTestSupport.waitFor(what, condition = condition)

    /**
     * Points the intent at the given class and runs the controller through setup(), so the
     * returned controller's activity is already created, started and resumed.
     */
    private fun <T : Activity> open(activity: Class<T>, intent: Intent) =
        Robolectric.buildActivity(activity, intent.setClass(RuntimeEnvironment.getApplication(), activity)).setup()

    /**
     * Waits until the application's shadow reports a started activity and returns that intent.
     * nextStartedActivity removes the intent it returns, so each call consumes one start, and the
     * outer var carries that intent out of the lambda.
     */
    private fun started(): Intent {
        var next: Intent? = null
        waitFor("a started screen") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /**
     * The recipient that both transfer tests check on the node: a balance of 0 after the refused
     * transfer and 2.5 after the sent one.
     */
    private val to = "1KSBd17H7ZK8iT37aJztFB22XGwsPTdwE4"
    private lateinit var coin: Coin
    private lateinit var tab: ActivityController<WalletIndexActivity>
    private lateinit var coinPage: ActivityController<TransactionsActivity>
    private lateinit var transfer: TransferActivity

    /** A funded BTY wallet; its coin's page opens the transfer screen, where 2.5 BTY is confirmed and [given] as the password. */
    private fun transferWithPassword(given: String) {
        // Routing, GO_URL and the WALLET domain are all pointed at the node before the wallet is
        // imported or any balance is read.
        RouterTestSupport.pointAt(RuntimeEnvironment.getApplication())
        node.start(0)
        UrlConfig.GO_URL = node.url()
        RetrofitUrlManager.getInstance().putDomain("WALLET", node.url())
        // the fee's gas price, as the explorer's oracle last gave it (the explorer is no setting)
        EvmExplorer.cachedGasOracle = EvmExplorer.GasOracle(BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE)
        // Gives the cached oracle a fetch time of now, to go with the oracle set on the line
        // above.
        EvmExplorer.cachedGasOracleTime = System.currentTimeMillis()
        // The import's password is secret12, which aWrongPasswordSendsNothing contradicts with
        // secret13.
        WalletAccount.importWallet("secret12", Coin().apply { chain = "BTY"; name = "BTY"; platform = "bty" })
        // single() fails the test if the import produced anything other than exactly one coin.
        coin = BWallet.get().getAllCoins().single()
        // This 12.5 is the balance the tab waits for and the amount the balance assertions
        // subtract from.
        node.fund("BTY", "", coin.address, BigDecimal("12.5"))

        // the wallet tab shows the funded coin; its row opens the coin's page, whose transfer button opens the transfer screen
        tab = open(WalletIndexActivity::class.java, Intent())
        val assets = tab.get().findViewById<RecyclerView>(R.id.rv_assets)
        waitFor("the funded balance") {
            // Measure and layout run on every try because the list is never drawn here; without
            // them the RecyclerView has no view holder at position 0.
            assets.measure(0, 0); assets.layout(0, 0, 1080, 1920)
            assets.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_balance)?.text?.startsWith("12.5") == true
        }
        // The row click starts the coin's page, which started() picks up and open() builds.
        assets.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        coinPage = open(TransactionsActivity::class.java, started())
        coinPage.get().findViewById<View>(R.id.ll_transfer).performClick()
        transfer = open(TransferActivity::class.java, started()).get()
        // The coin must be picked before the fee and the form are read.
        waitFor("the coin picked") { transfer.coin?.name == "BTY" }

        // the fee shows before the form is filled
        waitFor("the fee") { transfer.findViewById<TextView>(R.id.tv_estimated_fee_crypto).text.toString() == "0.000021 BTY" }
        transfer.findViewById<EditText>(R.id.et_to_address).setText(to)
        transfer.findViewById<EditText>(R.id.et_amount).setText("2.5")
        transfer.findViewById<EditText>(R.id.et_remote_note).setText("for lunch")
        // Submitting opens the confirm dialog, which ShadowDialog then returns as the latest
        // dialog.
        transfer.findViewById<TextView>(R.id.tv_submit).performClick()
        // the confirm sheet's fee as the screen shows it: 21000 gas at 1 gwei
        assertEquals("0.000021 BTY", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm_fee).text.toString())
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm_btn).performClick()
        // Idling the main looper runs the posted work that adds the password dialog fragment, so
        // the tag lookup below can find it; the cast fails the test if the fragment is absent.
        shadowOf(Looper.getMainLooper()).idle()
        val verify = transfer.supportFragmentManager.findFragmentByTag("VERIFY_ENC_PWD") as DialogFragment
        verify.requireDialog().findViewById<EditText>(R.id.et_password).setText(given)
        verify.requireDialog().findViewById<TextView>(R.id.confirm).performClick()
    }

    /** A transfer from a chat: the coin picked in the drawer shows its balance, and the contact's address on its chain as the recipient. */
    @Test
    fun aTransferFromAChatPicksAnotherCoinInTheDrawerWithItsBalanceAndTheContactsAddressOnItsChain() {
        // a logged-in user; the contact's profile on the chat server has an address on each chain
        val chat = StubbedChat().also { this.chat = it }
        // Loads the wallet screens' Koin definitions, which the transfer screen opened below
        // resolves from.
        loadKoinModules(walletScreensModule)
        chat.server.setProfileField("1BobAddr", "chain.BNB", "0x5c1f3E2b7a9D4c6e8F0a1B2c3D4e5F6a7B8c9D0e")
        chat.server.setProfileField("1BobAddr", "chain.BTY", "1BobBtyWalletAddr")
        RouterTestSupport.pointAt(RuntimeEnvironment.getApplication())
        node.start(0)
        UrlConfig.GO_URL = node.url()
        // Two coins are imported so that the drawer has a second row; BNB comes first and is the
        // coin the screen picks on opening.
        WalletAccount.importWallet("secret12", Coin().apply { chain = "BNB"; name = "BNB"; platform = "bnb" },
            Coin().apply { chain = "BTY"; name = "BTY"; platform = "bty" })
        // as the chat opens it: the contact paid, no coin
        val chatTransfer = open(TransferActivity::class.java, Intent().putExtra("target", "1BobAddr"))
        transfer = chatTransfer.get()
        // Opened with only a target extra, the screen picks the wallet's first coin and fills in
        // the contact's address for that coin's chain.
        waitFor("the first coin picked") { transfer.coin?.name == "BNB" }
        val recipient = transfer.findViewById<EditText>(R.id.et_to_address)
        waitFor("the contact's BNB address") { recipient.text.toString() == "0x5c1f3E2b7a9D4c6e8F0a1B2c3D4e5F6a7B8c9D0e" }
        // BTY credited after the screen read the wallet's coins
        node.fund("BTY", "", BWallet.get().getAllCoins().first { it.name == "BTY" }.address, BigDecimal("12.5"))
        // the coin opens the drawer of the wallet's coins
        transfer.findViewById<TextView>(R.id.tv_pay_method).performClick()
        // Idling lets the drawer open and bind its list before the rows are laid out.
        shadowOf(Looper.getMainLooper()).idle()
        val coins = transfer.findViewById<RecyclerView>(R.id.rv_coin)
        coins.measure(0, 0); coins.layout(0, 0, 1080, 1920)
        // Position 1 is BTY, the second coin imported.
        coins.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // the picked coin shows with its balance asked afresh
        waitFor("BTY picked") { transfer.coin?.name == "BTY" }
        assertEquals("BTY", transfer.findViewById<TextView>(R.id.tv_pay_method).text.toString())
        assertEquals("12.5", transfer.findViewById<TextView>(R.id.tv_balance).text.toString())
        waitFor("the contact's BTY address") { recipient.text.toString() == "1BobBtyWalletAddr" }
        // Closes the controller this test built; the stub chat itself is stopped in stop().
        chatTransfer.close()
    }

    @Test
    fun aWrongPasswordSendsNothing() {
        // secret13 differs from the import's secret12, so the password check refuses it.
        transferWithPassword("secret13")
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == transfer.getString(R.string.chat_tips_chat_pwd_error) }
        // compareTo is used instead of equals so that scale doesn't matter; 0 means the sender
        // still holds all 12.5.
        assertEquals(0, BigDecimal("12.5").compareTo(node.balanceOf("BTY", "", coin.address)))
        // A signum of 0 means the recipient received nothing.
        assertEquals(0, node.balanceOf("BTY", "", to).signum())
        // After the refusal the transfer screen is not finishing.
        assertFalse(transfer.isFinishing)
        coinPage.close()
        tab.close()
    }

    @Test
    fun aBtyTransferReachesTheNodeIsListedInTheCoinsTransactionsAndItsDetailShown() {
        transferWithPassword("secret12")

        // The wait ends when any amount arrives; the exact amount is asserted on the next line.
        waitFor("the transfer on the node") { node.balanceOf("BTY", "", to).signum() > 0 }
        assertEquals(0, BigDecimal("2.5").compareTo(node.balanceOf("BTY", "", to)))
        // 2.5 and the fee, 21000 gas at 1 gwei
        assertEquals(0, BigDecimal("9.999979").compareTo(node.balanceOf("BTY", "", coin.address)))
        // Once sent, the screen finishes and starts the detail screen, whose intent started()
        // takes.
        waitFor("the transfer screen closed") { transfer.isFinishing }
        // and the transfer's detail opens
        val detail = started()
        assertEquals(TransactionDetailActivity::class.java.name, detail.component!!.className)
        // Only the 0x prefix is checked, since the hash value itself comes from the node.
        assertEquals("0x", detail.getStringExtra("txId")!!.take(2))
        // the detail asks the chain node, which keeps BTY's note
        val shown = open(TransactionDetailActivity::class.java, detail).get()
        // The detail counts as loaded once its hash text matches the intent's txId.
        waitFor("the detail") { shown.findViewById<TextView>(R.id.tx_hash).text.toString() == detail.getStringExtra("txId") }
        // trimStart('-') makes the check independent of whether the amount is shown with an
        // outgoing sign.
        assertEquals("2.5", shown.findViewById<TextView>(R.id.tv_amount).text.toString().trimStart('-'))
        // The detail writes the fee with no space before the symbol, unlike the transfer screen's
        // "0.000021 BTY".
        assertEquals("0.000021BTY", shown.findViewById<TextView>(R.id.tv_fee).text.toString())
        assertEquals(listOf(coin.address, to), listOf(R.id.from_address, R.id.to_address).map { shown.findViewById<TextView>(it).text.toString() })
        assertEquals(shown.getString(R.string.wallet_tx_success), shown.findViewById<TextView>(R.id.tv_status).text.toString())
        assertEquals("for lunch", shown.findViewById<TextView>(R.id.remote_note).text.toString())

        // the coin's page opened again lists the transfer
        val assets = tab.get().findViewById<RecyclerView>(R.id.rv_assets)
        assets.measure(0, 0); assets.layout(0, 0, 1080, 1920)
        // Clicking the tab's row again starts a fresh coin page, and its list is read below.
        assets.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val again = open(TransactionsActivity::class.java, started())
        val list = again.get().findViewById<RecyclerView>(R.id.rv_tx)
        // The count is 1 because the wallet has sent exactly this one transfer.
        waitFor("the transaction listed") { list.adapter?.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The coin's list shows the outgoing amount with a minus sign and the symbol.
        assertEquals("-2.5 BTY", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_status).text.toString())
        again.close()
        coinPage.close()
        tab.close()
    }
}
