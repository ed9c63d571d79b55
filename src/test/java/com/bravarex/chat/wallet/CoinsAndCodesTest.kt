/*
 * Runs end-to-end flows against local stub servers and the real screens. These cover searching for
 * and adding a coin, adding a custom token read from a BSC node, showing the user's QR code, and
 * two kinds of chat message row. Each test adds a stop action to stops when it starts a server.
 * The @After hook runs those actions, clears the explorer URL and closes the database. Screens
 * opened through the router are rebuilt from the intent awaitStarted returns, by started, which
 * also checks the target class. The two chat tests share firstRowOfChatWith, which stores a
 * message and returns its laid-out row.
 */
package com.bravarex.chat.wallet

import chat.session.WalletAccount
import app.module.Constants
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.helper.QrCodeDecoder
import app.storage.DatabaseHolder
import app.wallet.explorer.EvmExplorer
import com.bravarex.chat.contact.ContactListFragment
import com.bravarex.chat.contact.StubbedChat
import com.bravarex.chat.conversation.ChatActivity
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.toMessagePO
import com.bravarex.chat.core.data.po.MessageContent
import com.bravarex.chat.ui.LargeTextActivity
import com.bravarex.chat.ui.QRCodeActivity
import com.bravarex.chat.wallet.ui.AddCusCoinActivity
import com.bravarex.chat.wallet.ui.WalletIndexActivity
import com.bravarex.chat.wallet.ui.coins.AddCoinActivity
import com.bravarex.chat.wallet.ui.coins.SearchCoinActivity
import com.bravarex.chat.wallet.ui.transactions.TransactionDetailActivity
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.net.UrlConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.seltavex.architecture.di.rootScope
import jalvatra.biz.Biz
import kotlinx.coroutines.runBlocking
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouterTestSupport
import stubserver.BscNode
import stubserver.ChainNode
import stubserver.ChatServer

/** Coin management (search, custom token), the user's QR code and a text message as large text. */
@RunWith(RobolectricTestRunner::class)
class CoinsAndCodesTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Teardown actions collected as servers start; stop runs them in the order they were added.
     */
    private val stops = mutableListOf<() -> Unit>()

    @After
    fun stop() {
        // Reset because the custom token test points the explorer at its own node.
        EvmExplorer.explorerUrl = null
        stops.forEach { it() }
        DatabaseHolder.opened?.close()
        DatabaseHolder.opened = null
    }

    private fun waitFor(what: String, condition: () -> Boolean) = RouterTestSupport.waitFor(what, condition = condition)

    /** The screen the router started last, built from its intent. */
    private fun <T : android.app.Activity> started(type: Class<T>): T {
        // !! fails when the router started nothing, and the class check fails on a wrong target
        // before any screen is built.
        val intent = RouterTestSupport.awaitStarted(app)!!
        assertEquals(type.name, intent.component?.className)
        // setup runs create, start and resume, so the returned screen can be clicked at once.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun aCoinFoundBySearchIsAddedAndShowsInTheWalletsList() {
        // start(0) asks for any free port, so url() is read only after the server has started.
        val chat = ChatServer(false).apply { start(0) }
        stops += { chat.stop() }
        // The chat server is registered under RetrofitUrlManager's "PHP" domain, so requests bound
        // to that domain go to it.
        rootScope.get<RetrofitUrlManager>().putDomain("PHP", chat.url())
        val node = ChainNode(false).apply { start(0) }
        stops += { node.stop() }
        // The wallet SDK's GO_URL is set to the node once it has started, because url() depends on
        // the port chosen.
        UrlConfig.GO_URL = node.url()
        // Both coins are on the bty platform; only YCC should match the later query "ycc".
        chat.addCoin("BTY", "bty", "BTY", "", "Bityuan", true)
        chat.addCoin("YCC", "bty", "BTY", "", "Yuan Chain", true)
        // The wallet starts with BTY alone, so after the add the asset list must be exactly BTY,
        // then YCC.
        WalletAccount.importWallet("secret1", Coin().apply { chain = "BTY"; name = "BTY"; platform = "bty" })
        RouterTestSupport.pointAt(app)

        Robolectric.buildActivity(AddCoinActivity::class.java).setup().get().findViewById<View>(R.id.ll_search_coins).performClick()
        val search = started(SearchCoinActivity::class.java)
        search.findViewById<EditText>(R.id.chat_search_input).setText("ycc")
        val list = search.findViewById<RecyclerView>(R.id.rv_coins)
        // The list is measured and laid out by hand on each poll, since no window draws it.
        // childCount counts only laid-out rows, so a count of one means YCC alone matched.
        waitFor("the found coin") { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.childCount == 1 }
        assertEquals("YCC", list.getChildAt(0).findViewById<TextView>(R.id.tv_coin).text.toString())
        list.getChildAt(0).findViewById<View>(R.id.iv_operation).performClick()
        // The add is checked in the wallet store, not in the UI: YCC must exist with status
        // STATUS_ENABLE.
        waitFor("YCC added") { BWallet.get().getAllCoins().any { it.name == "YCC" && it.status == Coin.STATUS_ENABLE } }

        val assets = Robolectric.buildActivity(WalletIndexActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.rv_assets)
        // The adapter is cast so its data list can be read directly, without laying out rows.
        @Suppress("UNCHECKED_CAST") val rows = assets.adapter as BaseQuickAdapter<Coin, *>
        waitFor("the wallet's two coins") { rows.data.map { it.name } == listOf("BTY", "YCC") }
    }

    @Test
    fun aCustomTokenTakesItsSymbolFromTheNodeAndIsStored() {
        val node = BscNode(false).apply { start(0) }
        stops += { node.stop() }
        // The explorer points at the BSC stub node; stop sets it back to null.
        EvmExplorer.explorerUrl = node.url()
        val contract = "0x0e09fabb73bd3ade0a17ecc321fd13a19e81ce82"
        // The node answers for this contract with the symbol CAKE and 18 decimals.
        node.addToken(contract, "CAKE", 18)
        WalletAccount.importWallet("secret1", Coin().apply { chain = "BNB"; name = "BNB"; platform = "bnb" })
        RouterTestSupport.pointAt(app)

        // the wallet tab's add button opens coin search and add, whose title bar opens the custom token screen
        Robolectric.buildActivity(WalletIndexActivity::class.java).setup().get().findViewById<View>(R.id.iv_add_coin).performClick()
        // Here the title bar's icon view is clicked to reach the custom token screen.
        started(AddCoinActivity::class.java).findViewById<View>(R.id.ctb_right_icon).performClick()
        val screen = started(AddCusCoinActivity::class.java)
        screen.findViewById<EditText>(R.id.et_contract_address).setText(contract)
        val symbol = screen.findViewById<EditText>(R.id.et_symbol)
        // Setting the contract leads to a lookup on the node, and the symbol field fills in only
        // once the node answers, so the test polls.
        waitFor("the symbol from the node") { symbol.text.toString() == "CAKE" }
        assertEquals("18", screen.findViewById<EditText>(R.id.et_decimal).text.toString())
        // No wait follows this click; the reads below expect the token to be stored already.
        screen.findViewById<View>(R.id.btn_ok_add).performClick()

        val bnb = BWallet.get().getAllCoins().first { it.name == "BNB" }
        val token = BWallet.get().getAllCoins().single { it.name == "CAKE" }
        // The token must carry the entered contract, the BNB chain and platform, and the same
        // address as the wallet's BNB coin.
        assertEquals(listOf(contract, "BNB", "bnb", bnb.address), listOf(token.contract_address, token.chain, token.platform, token.address))
        assertEquals(true, screen.isFinishing)
    }

    @Test
    fun myQrCodeShowsMyAddressAndCarriesMyUserCode() {
        // StubbedChat provides the user whose address the QR screen is expected to show.
        val chat = StubbedChat()
        stops += { chat.stop() }
        RouterTestSupport.pointAt(app)
        // the contact tab's empty list invites friends with the QR code
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so its views exist for the lookups below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ContactListFragment()).commitNow()
        val friends = host.findViewById<RecyclerView>(R.id.rv_friends)
        // Laid out by hand, as no window draws the list, before the invite view is clicked.
        friends.measure(0, 0); friends.layout(0, 0, 1080, 1920)
        host.findViewById<View>(R.id.tv_invite_friends).performClick()
        val screen = started(QRCodeActivity::class.java)
        // Idled so work the screen posted has run before its uid text and QR image are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(chat.address, screen.findViewById<TextView>(R.id.tv_uid).text.toString())

        // The app's own decoder reads the drawn bitmap back into text.
        val code = QrCodeDecoder.decodeQrFromBitmap((screen.findViewById<ImageView>(R.id.iv_my_qr).drawable as BitmapDrawable).bitmap)
        // the user code that the scanner opens as a contact page (QRScanActivityTest)
        assertEquals(Constants.QR_PREFIX + chat.address, code)
    }

    /** The chat with Bob, who sent [message], opened and laid out: that message's row. */
    private fun firstRowOfChatWith(message: ChatMessage): View {
        // Stored before the chat opens so the first load already holds it at adapter position 0.
        runBlocking { DatabaseHolder.getDatabase().messageDao().insertMessage(message.toMessagePO()) }
        RouterTestSupport.pointAt(app)
        // The address bob and channelType 0 match the sender and channel of the stored message.
        val intent = Intent(app, ChatActivity::class.java).putExtra("address", "bob").putExtra("channelType", 0).putExtra("name", "Bob")
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = chat.binding.rvMessage
        // Laid out by hand so findViewHolderForAdapterPosition(0) has a bound holder; !! fails the
        // test if it has none.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun aDoubleTapOnATextMessageShowsItAsLargeText() {
        val text = ChatMessage.create("bob", "alice", 0, Biz.MsgType.Text_VALUE, MessageContent.text("see you at noon"))
        val message = firstRowOfChatWith(text).findViewById<TextView>(R.id.tv_message)
        // Offsets of 0, 50, 150 and 200 ms make two taps, with the second down 100 ms after the
        // first up, inside ViewConfiguration's default 300 ms double-tap timeout.
        val t = SystemClock.uptimeMillis()
        listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP, 150L to MotionEvent.ACTION_DOWN, 200L to MotionEvent.ACTION_UP).forEach { (at, action) ->
            message.dispatchTouchEvent(MotionEvent.obtain(t, t + at, action, 5f, 5f, 0))
        }
        // The double tap must start LargeTextActivity, and that screen must show the message text.
        val large = started(LargeTextActivity::class.java)
        assertEquals("see you at noon", large.findViewById<TextView>(R.id.tv_text).text.toString())
    }

    @Test
    fun aTransferMessageIsATransferRowThatOpensItsTransaction() {
        // With txStatus "1", the row is expected to show the chat_transfer_done tip checked below.
        val content = MessageContent(chain = "BNB", platform = "bnb", txHash = "0xabc1", txSymbol = "BNB", txAmount = "0.5", txStatus = "1")
        val transfer = ChatMessage.create("bob", "alice", 0, Biz.MsgType.Transfer_VALUE, content)
        val row = firstRowOfChatWith(transfer)
        // The info text is the amount and the symbol joined by one space.
        assertEquals("0.5 BNB", row.findViewById<TextView>(R.id.tv_transfer_info).text.toString())
        assertEquals(app.getString(R.string.chat_transfer_done), row.findViewById<TextView>(R.id.tv_transfer_tips).text.toString())
        row.findViewById<View>(R.id.ll_transfer).performClick()
        val detail = RouterTestSupport.awaitStarted(app)!!
        assertEquals(TransactionDetailActivity::class.java.name, detail.component?.className)
        // The detail intent carries the hash as txId, and its symbol comes from txSymbol.
        assertEquals(listOf("0xabc1", "BNB", "bnb", "BNB"), listOf("txId", "chain", "platform", "symbol").map { detail.getStringExtra(it) })
    }
}
