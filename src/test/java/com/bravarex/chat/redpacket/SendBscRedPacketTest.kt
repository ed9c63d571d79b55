/*
 * Checks red-packet sending from a private chat against a stubbed BSC node, for the chain's own
 * coin and for a token. sendScreen starts the node and imports a wallet from a fixed mnemonic, so
 * the address is the same on every run. It funds that address, logs in as 1Alice, stores 1Bob as a
 * friend, opens BscRedPacketActivity and waits until BNB is picked. send then fills the amount and
 * remark, confirms with the wallet password and polls the chat database for the stored red-packet
 * message. Each test checks both the node's balances and the stored message's fields.
 */
package com.bravarex.chat.redpacket

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.storage.DatabaseHolder
import chat.session.LoginController
import chat.session.TestSession
import chat.session.UserInfo
import com.bravarex.chat.biz.R
import com.bravarex.chat.core.data.bean.ChatTarget
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.core.data.po.FriendUserPO
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.redpacket.ui.BscRedPacketActivity
import com.bravarex.chat.redpacket.ui.BscRedPacketRecordActivity
import com.bravarex.chat.security.VerifyEncryptPasswordDialogFragment
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.WalletConfiguration
import com.bravarex.wallet.sdk.db.entity.Coin
import com.google.android.material.bottomsheet.BottomSheetDialog
import jalvatra.biz.Biz
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import router.RouterTestSupport
import stubserver.BscNode
import java.math.BigInteger

/** Packets from a private chat with Bob, created on the BSC node stub: in BNB, and in a BEP-20 token picked from the coin sheet. */
@RunWith(RobolectricTestRunner::class)
class SendBscRedPacketTest {

    /**
     * There is one stub node per test instance, and stop() shuts it down after each test.
     */
    private val node = BscNode(false)
    private val usdt = "0x55d398326f99059ff775485246999027b3197955"
    /**
     * One whole token at 18 decimals is 10^18 base units; the token test scales it to 100 minted
     * and 5 sent.
     */
    private val token = BigInteger.TEN.pow(18)

    @After
    fun stop() {
        DatabaseHolder.opened?.close()
        DatabaseHolder.opened = null
        // Stopping the node frees its port, which the next test's sendScreen binds again.
        node.stop()
    }

    private fun waitFor(what: String, condition: () -> Boolean) = RouterTestSupport.waitFor(what, 20000, condition)

    /** The send screen of a chat with Bob, its BNB picked; the wallet holds BNB and [tokens], [fund] funds its address first. */
    private fun sendScreen(tokens: List<Coin>, fund: (String) -> Unit): BscRedPacketActivity {
        // the view model reads the node's url once per JVM: later tests take the same port
        node.start(System.getProperty("redpacket.bscRpcUrl")?.let { java.net.URI(it).port } ?: 0)
        // The property holds the node's actual url. A first test started with port 0 records the
        // port the node picked, and later tests read that port back on the line above.
        System.setProperty("redpacket.bscRpcUrl", node.url())
        runBlocking {
            BWallet.get().importWallet(WalletConfiguration().apply {
                mnemonic = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"
                walletName = "main"
                password = "secret123"
                user = "alice"
                coins = listOf(Coin().apply { chain = "BNB"; name = "BNB"; platform = "bnb" }) + tokens
            })
        }
        // The first coin is the BNB entry listed first in coins; its address is funded before the
        // screen opens.
        fund(BWallet.get().getAllCoins().first().address)
        loadKoinModules(module(override = true) {
            single<LoginController> { TestSession(UserInfo("1Alice", "alice", "", "02aa", null, null, emptyList(), emptyMap())) }
        })
        runBlocking {
            // 1Bob is stored as a friend, so the chat target 1Bob given to the screen has a
            // matching friend record.
            DatabaseHolder.getDatabase().friendUserDao().insertFriendUsers(listOf(FriendUserPO("1Bob", "Bob", "", "02bb", FriendUserPO.FRIEND,
                listOf(Server("1", "default", "http://127.0.0.1:1")), emptyList(), emptyMap(), "")))
        }
        // what a private chat passes to /red_packet/send_bsc_red_packet
        val intent = Intent(RuntimeEnvironment.getApplication(), BscRedPacketActivity::class.java)
            .putExtra("target", ChatTarget(0, "1Bob"))
        val screen = Robolectric.buildActivity(BscRedPacketActivity::class.java, intent).setup().get()
        val symbol = screen.findViewById<TextView>(R.id.tv_token_symbol)
        // The coin is picked asynchronously, so the test waits for the symbol instead of reading
        // it once.
        waitFor("the wallet's BNB to be picked") { symbol.text.toString() == "BNB" }
        return screen
    }

    /** Sends [amount] with [remark], confirmed by the wallet password: the red-packet messages stored in the chat with Bob. */
    private fun send(screen: BscRedPacketActivity, amount: String, remark: String): List<ChatMessage> {
        screen.findViewById<EditText>(R.id.et_amount).setText(amount)
        screen.findViewById<EditText>(R.id.et_remark).setText(remark)
        screen.findViewById<TextView>(R.id.send_red_packet).performClick()
        // Idling runs the click's posted work, which shows the password dialog that is then found
        // by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val verify = screen.supportFragmentManager.findFragmentByTag("VERIFY_ENC_PWD") as VerifyEncryptPasswordDialogFragment
        verify.binding.etPassword.setText("secret123")
        verify.binding.confirm.performClick()
        var stored: List<ChatMessage> = emptyList()
        waitFor("the red-packet message in the chat database") {
            // The lambda assigns stored on each poll, so the list that made the condition true is
            // returned without a second query. Filtering to RedPacket drops any other message type
            // in the chat.
            stored = runBlocking { DatabaseHolder.getDatabase().messageDao().getOlderMessagesWithFocus("1Bob", 0, Long.MAX_VALUE, 20) }
                .filter { it.msgType == Biz.MsgType.RedPacket.number }
            stored.isNotEmpty()
        }
        return stored
    }

    @Test
    fun aPacketSentFromAPrivateChatIsCreatedOnTheBscNodeAndGoesIntoTheChat() {
        // 10^18 wei is one BNB, more than the 0.5 sent below.
        val screen = sendScreen(emptyList()) { node.fund(it, BigInteger.TEN.pow(18)) }
        // the title bar's action opens the records
        RouterTestSupport.pointAt(RuntimeEnvironment.getApplication())
        screen.findViewById<TextView>(R.id.ctb_right_text).performClick()
        // The records screen is only checked as started; the send screen stays in use for the send
        // below.
        assertEquals(BscRedPacketRecordActivity::class.java.name, RouterTestSupport.awaitStarted(RuntimeEnvironment.getApplication())!!.component!!.className)
        val stored = send(screen, "0.5", "for bob")
        // the node's red-packet contract holds the 0.5 BNB of packet 1
        assertEquals(BigInteger.TEN.pow(17).multiply(BigInteger.valueOf(5)), node.balanceOf(BscNode.RED_PACKET_CONTRACT))
        // The pairs of packetId and remark show exactly one stored message, for packet 1.
        assertEquals(listOf("1" to "for bob"), stored.map { it.msg.packetId to it.msg.remark })
    }

    @Test
    fun aTokenPacketIsApprovedCreatedAndItsMessageNamesTheToken() {
        node.addToken(usdt, "USDT", 18)
        val screen = sendScreen(listOf(Coin().apply { chain = "BNB"; name = "USDT"; platform = "bnb"; contract_address = usdt })) {
            // 10^17 wei is a tenth of a BNB, used for fees; the tokens themselves come from mint.
            node.fund(it, BigInteger.TEN.pow(17))
            node.mint(usdt, it, token.multiply(BigInteger.valueOf(100)))
        }
        // the coin sheet names the token's contract; its balance is the node's
        screen.findViewById<android.view.View>(R.id.ll_token).performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val coins = sheet.findViewById<RecyclerView>(R.id.rv_coins)!!
        // A measure with 0 is UNSPECIFIED. Laying the list out at a fixed size makes RecyclerView
        // create the child rows read below.
        coins.measure(0, 0); coins.layout(0, 0, 1080, 1920)
        val row = (0 until coins.childCount).map { coins.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_symbol).text.toString() == "USDT" }
        // The expected text keeps the contract's first six and last six characters around an
        // ellipsis.
        assertEquals("Contract: 0x55d3…197955", row.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("100", row.findViewById<TextView>(R.id.tv_balance).text.toString())
        row.performClick()
        assertEquals("USDT", screen.findViewById<TextView>(R.id.tv_token_symbol).text.toString())
        // the Fixed type button picks the normal packet (type 2)
        screen.findViewById<TextView>(R.id.tv_type_fair).performClick()

        val stored = send(screen, "5", "tokens for bob")
        // the contract drew the 5 USDT it was allowed
        assertEquals(token.multiply(BigInteger.valueOf(5)), node.tokenBalanceOf(usdt, BscNode.RED_PACKET_CONTRACT))
        // The stored message carries the token's symbol, coinType 1, the remark and packetType 2
        // from the type button.
        assertEquals(listOf(listOf("USDT", 1, "tokens for bob", 2)), stored.map { listOf(it.msg.symbol, it.msg.coinType, it.msg.remark, it.msg.packetType) })
    }
}
