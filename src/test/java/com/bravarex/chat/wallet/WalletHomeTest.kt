/*
 * Exercises the wallet home inside the main screen's wallet tab against three stub servers. The
 * chat server answers the chat URL and several Retrofit domains. A chain node serves GO_URL and
 * the WALLET domain. A BSC node serves the explorer, market prices, BNB balances and the CAKE
 * token. start() wires these URLs and registers CAKE before each test. walletTab() imports a
 * BNB-plus-CAKE wallet, logs it in, funds it on the BSC node and returns the wallet fragment's
 * view. The tests reach the coin page, transfer, detail and receive screens through started(),
 * which takes the next started intent and builds that activity, and sendFromItsPage walks the
 * shared send path.
 */
package com.bravarex.chat.wallet

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.helper.QrCodeDecoder
import app.storage.ChatConstants
import app.wallet.ImportRequest
import app.wallet.explorer.AveApi
import app.wallet.explorer.EvmExplorer
import app.wallet.importWallet
import androidx.fragment.app.findFragment
import com.bravarex.chat.wallet.ui.AssetsListFragment
import com.bravarex.chat.wallet.ui.WalletIndexFragment
import chat.session.LoginController
import com.bravarex.chat.app.MainActivity
import com.bravarex.chat.wallet.ui.TransactionsActivity
import com.bravarex.chat.wallet.ui.WalletCodeActivity
import com.bravarex.chat.wallet.ui.transactions.TransactionDetailActivity
import com.bravarex.chat.wallet.ui.transactions.TransferActivity
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.net.UrlConfig
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seltavex.architecture.di.rootScope
import com.seltavex.architecture.ext.bytes2Hex
import kotlinx.coroutines.runBlocking
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import router.RouterTestSupport
import stubserver.StubServers
import walletapi.Walletapi
import java.math.BigDecimal
import java.math.BigInteger

/** The wallet home reached from the main screen's wallet tab: BNB and a BEP-20 token on the BSC node, their prices, transfer, history and receive. */
@RunWith(RobolectricTestRunner::class)
class WalletHomeTest {

    private lateinit var servers: StubServers
    /**
     * Read through a getter on each use, so it always refers to the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The token contract registered in start() and minted to the wallet in walletTab().
     */
    private val cake = "0x0e09fabb73bd3ade0a17ecc321fd13a19e81ce82"
    /**
     * Only given a price; the total uses it to value BNB.
     */
    private val wbnb = "0xbb4cdb9cbd36b01bd1cbaebf2de08d9173bc095c"
    /**
     * Receives both sends; its BNB and CAKE balances start at 0.
     */
    private val to = "0x000000000000000000000000000000000000beef"
    private val mnemonic = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"
    /**
     * Set by walletTab() from the first coin. The CAKE balance and the CAKE receive code are
     * checked against this same address, because both coins are on the BNB chain.
     */
    private lateinit var address: String

    @Before
    fun start() {
        servers = StubServers.start(0, 0, 0, false)
        ChatConstants.defaultChatUrl = servers.chat.url()
        // The chat server answers the default chat URL and all four of these domains.
        listOf("CENTRALIZED", "PHP", "CHAT", "CONTRACT").forEach { RetrofitUrlManager.getInstance().putDomain(it, servers.chat.url()) }
        RetrofitUrlManager.getInstance().putDomain("WALLET", servers.chain.url())
        UrlConfig.GO_URL = servers.chain.url()
        // the settings README's start command gives: the explorer and the market data are the BSC node's
        EvmExplorer.explorerUrl = servers.bsc.url()
        AveApi.baseUrl = servers.bsc.url()
        RouterTestSupport.pointAt(app)
        // CAKE has 18 decimals, so the minted and asserted amounts are scaled by 10^18.
        servers.bsc.addToken(cake, "CAKE", 18)
    }

    @After
    fun stop() {
        // explorerUrl is static, so clearing it keeps this test's BSC URL away from the next test.
        EvmExplorer.explorerUrl = null
        servers.stop()
    }

    private fun waitFor(what: String, condition: () -> Boolean) = RouterTestSupport.waitFor(what, condition = condition)

    /**
     * Takes the next started intent, fails unless it targets type, and returns the activity built
     * and set up from it.
     */
    private fun <T : Activity> started(type: Class<T>): T {
        val intent = RouterTestSupport.awaitStarted(app)!!
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Lays the list out at 1080×1920 before asking for a holder. A null result means the row isn't
     * bound yet, which the callers' waits retry on.
     */
    private fun RecyclerView.row(position: Int): View? {
        measure(0, 0); layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)?.itemView
    }

    /** A coin row of the home's asset list (the list's page is made when the pager lays out). */
    private fun View.assetRow(position: Int): View? = findViewById<RecyclerView?>(R.id.rv_assets)?.row(position)

    /** Logs in an account whose wallet holds BNB and CAKE, funded on the BSC node, and opens its main screen's wallet tab. */
    private fun walletTab(): View {
        val keys = Walletapi.newWalletFromMnemonic_v2("BTY", mnemonic)
        // The BTY key pair at index 0 supplies the user address for the import and both keys for
        // the login below.
        val user = Walletapi.pubToAddress_v2(Walletapi.TypeBtyString, keys.newKeyPub(0))
        runBlocking {
            importWallet(ImportRequest().apply {
                this.mnemonic = this@WalletHomeTest.mnemonic; walletName = "main"; password = "abc12345"; this.user = user
                // Both coins sit on the BNB chain; CAKE is distinguished only by its contract
                // address.
                coinList = listOf(Coin().apply { chain = "BNB"; name = "BNB"; platform = "bnb" },
                    Coin().apply { chain = "BNB"; name = "CAKE"; platform = "bnb"; contract_address = cake })
            })
            // The login's password, abc12345, is the one sendFromItsPage later types into the
            // password dialog.
            rootScope.get<LoginController>().loginSuspendCache("main", keys.newKeyPub(0).bytes2Hex(), keys.newKeyPriv(0).bytes2Hex(), mnemonic, "abc12345")
        }
        address = BWallet.get().getAllCoins().first().address
        // 2 × 10^18 is 2 BNB and 5 × 10^18 is 5 CAKE at 18 decimals, which are the "2" and "5" the
        // balance test waits for.
        servers.bsc.fund(address, BigInteger.TEN.pow(18).multiply(BigInteger.TWO))
        servers.bsc.mint(cake, address, BigInteger.TEN.pow(18).multiply(BigInteger.valueOf(5)))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = main.bottomNav.menu
        // The tab is found by its title rather than by its menu position.
        val tab = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == app.getString(R.string.start_tab_wallet) }
        // the chat server's module list enables the wallet
        waitFor("the wallet tab") { tab.isVisible }
        main.bottomNav.selectedItemId = tab.itemId
        // Clears the starts made so far, so the next started activity read is one the test itself
        // causes.
        shadowOf(app).clearNextStartedActivities()
        // The wallet fragment is found by its route string, used as a fragment tag.
        return main.supportFragmentManager.findFragmentByTag("/wallet/wallet_fragment")!!.requireView()
    }

    @Test
    fun theWalletTabShowsBnbAndTheTokenFromTheBscNodeTheTotalAtTheirPricesAndHidesTheAmounts() {
        servers.bsc.setPrice(wbnb, 600.0)
        servers.bsc.setPrice(cake, 2.0)
        val home = walletTab()
        // Rereads both rows on every call so that the waits see rebinding.
        val balances = { (0..1).map { home.assetRow(it)?.findViewById<TextView>(R.id.tv_balance)?.text?.toString() } }
        waitFor("the balances") { balances() == listOf("2", "5") }
        // 2 BNB × 600 + 5 CAKE × 2 = 1210, shown with two decimals.
        waitFor("the total") { home.findViewById<TextView>(R.id.tv_total).text.toString() == "$1210.00" }

        // The eye masks the total immediately, but the rows only after they rebind, which is why
        // only the rows are waited for.
        home.findViewById<View>(R.id.iv_eye).performClick()
        assertEquals("******", home.findViewById<TextView>(R.id.tv_total).text.toString())
        waitFor("the hidden rows") { balances() == listOf("******", "******") }
    }

    @Test
    fun aRemovedCoinLeavesTheListsData() {
        val home = walletTab()
        waitFor("the CAKE row") { home.assetRow(1) != null }
        // Takes the single AssetsListFragment under the home so the test can read its adapter data
        // directly.
        val list = home.findFragment<WalletIndexFragment>().childFragmentManager.fragments.filterIsInstance<AssetsListFragment>().single()
        // the long press's confirm dialog, and its OK
        home.assetRow(1)!!.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The OK button belongs to the dialog library's view and is reached from the home's root
        // view.
        home.rootView.findViewById<View>(com.kongzue.dialogx.R.id.btn_selectPositive).performClick()
        // CAKE leaves both the adapter's data and the wallet store.
        assertEquals(listOf("BNB"), list.adapter.data.map { it.name })
        assertEquals(listOf("BNB"), BWallet.get().getAllCoins().map { it.name })
    }

    /** Sends [amount] of the home's coin at [row] to [to] from the coin's page, once the node's [fee] shows; returns that page. */
    private fun sendFromItsPage(home: View, row: Int, amount: String, fee: String): TransactionsActivity {
        waitFor("the coin's row") { home.assetRow(row) != null }
        home.assetRow(row)!!.performClick()
        val page = started(TransactionsActivity::class.java)
        page.findViewById<View>(R.id.ll_transfer).performClick()
        val transfer = started(TransferActivity::class.java)
        // The form is filled only after the expected fee appears.
        waitFor("the fee") { transfer.findViewById<TextView>(R.id.tv_estimated_fee_crypto).text.toString() == fee }
        transfer.findViewById<EditText>(R.id.et_to_address).setText(to)
        transfer.findViewById<EditText>(R.id.et_amount).setText(amount)
        transfer.findViewById<TextView>(R.id.tv_submit).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm_btn).performClick()
        // Idling shows the password dialog fragment before the tag lookup below.
        shadowOf(Looper.getMainLooper()).idle()
        val verify = transfer.supportFragmentManager.findFragmentByTag("VERIFY_ENC_PWD") as DialogFragment
        verify.requireDialog().findViewById<EditText>(R.id.et_password).setText("abc12345")
        verify.requireDialog().findViewById<TextView>(R.id.confirm).performClick()
        // Returns the coin's page so that a caller can rebuild it from its intent.
        return page
    }

    @Test
    fun bnbIsSentWithTheNodesFeeListedOnItsPageAndTheListedTransactionOpensItsDetail() {
        // 21000 gas at the node's 1 gwei
        val page = sendFromItsPage(walletTab(), 0, "0.5", "0.000021 BNB")
        waitFor("the transfer on the BSC node") { servers.bsc.balanceOf(to).signum() > 0 }
        // 0.5 BNB is 5 × 10^17 wei.
        assertEquals(BigInteger.TEN.pow(17).multiply(BigInteger.valueOf(5)), servers.bsc.balanceOf(to))
        // The sender keeps 2 − 0.5 − 0.000021 = 1.499979 BNB; movePointLeft(18) turns its wei into
        // BNB.
        assertEquals(0, BigDecimal("1.499979").compareTo(BigDecimal(servers.bsc.balanceOf(address)).movePointLeft(18)))
        // After sending, the transfer screen starts the detail screen.
        assertEquals(TransactionDetailActivity::class.java.name, RouterTestSupport.awaitStarted(app)!!.component!!.className)

        // A fresh page built from the old page's intent loads its list anew, now with the new
        // transaction.
        val again = Robolectric.buildActivity(TransactionsActivity::class.java, page.intent).setup().get()
        val list = again.findViewById<RecyclerView>(R.id.rv_tx)
        waitFor("the transfer listed") { list.adapter?.itemCount == 1 }
        list.row(0)!!.performClick()
        val detail = started(TransactionDetailActivity::class.java)
        // The detail shows the outgoing amount as negative.
        waitFor("the detail") { detail.findViewById<TextView>(R.id.tv_amount).text.toString() == "-0.5" }
        assertEquals(to, detail.findViewById<TextView>(R.id.to_address).text.toString())
    }

    @Test
    fun aBep20TokenIsSentThroughItsContractWithATokensGas() {
        // 80000 gas at 1 gwei
        sendFromItsPage(walletTab(), 1, "2", "0.00008 BNB")
        waitFor("the token transfer on the BSC node") { servers.bsc.tokenBalanceOf(cake, to).signum() > 0 }
        // The token balances are read from the CAKE contract, not from the BNB balance.
        assertEquals(BigInteger.TEN.pow(18).multiply(BigInteger.TWO), servers.bsc.tokenBalanceOf(cake, to))
        assertEquals(BigInteger.TEN.pow(18).multiply(BigInteger.valueOf(3)), servers.bsc.tokenBalanceOf(cake, address))
    }

    @Test
    fun aCoinsPageAndTheHomesCoinSheetShowThatCoinsReceiveCode() {
        val home = walletTab()
        waitFor("the CAKE row") { home.assetRow(1) != null }
        home.assetRow(1)!!.performClick()
        // The CAKE page's receive button starts the code screen.
        started(TransactionsActivity::class.java).findViewById<View>(R.id.ll_receipt).performClick()
        val code = started(WalletCodeActivity::class.java)
        assertEquals(address, code.findViewById<TextView>(R.id.tv_address).text.toString())
        val image = code.findViewById<ImageView>(R.id.iv_code).drawable as BitmapDrawable
        // Decoding the QR bitmap checks that the image itself encodes the address, not just the
        // text beside it.
        assertEquals(address, QrCodeDecoder.decodeQrFromBitmap(image.bitmap))

        // the home's chain sheet: a coin's row opens the receive sheet of that coin
        home.findViewById<View>(R.id.ll_chain_selector).performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val coins = sheet.findViewById<RecyclerView>(R.id.rv_coin_list)!!
        // Clicks the sheet's second row.
        coins.row(1)!!.performClick()
        // The receive sheet is now the latest dialog.
        val receive = ShadowDialog.getLatestDialog()
        val qr = receive.findViewById<ImageView>(R.id.iv_qr_code).drawable as BitmapDrawable
        assertEquals(address, QrCodeDecoder.decodeQrFromBitmap(qr.bitmap))
        // its close icon closes it
        receive.findViewById<View>(R.id.iv_close).performClick()
        assertFalse(receive.isShowing)
    }
}
