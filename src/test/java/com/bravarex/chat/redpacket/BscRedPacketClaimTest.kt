/*
 * Tests the red-packet screens as Bob, whose wallet is imported from a fixed mnemonic and who is
 * logged in through a TestSession. Packets are created, funded, claimed and expired directly on
 * the BSC node stub. The app is then driven from Alice's packet message in the chat, through the
 * claim dialog and password prompt, to the detail and record screens. Each test starts the node
 * and funds the addresses before it runs, and shuts the node and the database afterwards.
 */
package com.bravarex.chat.redpacket

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.storage.DatabaseHolder
import chat.session.LoginController
import chat.session.TestSession
import chat.session.UserInfo
import com.bravarex.chat.biz.R
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.toMessagePO
import com.bravarex.chat.core.data.po.MessageContent
import com.bravarex.chat.conversation.ChatActivity
import com.bravarex.chat.redpacket.dialog.BscRedPacketDialogFragment
import com.bravarex.chat.redpacket.ui.BscRedPacketDetailActivity
import com.bravarex.chat.redpacket.ui.BscRedPacketRecordActivity
import com.bravarex.chat.security.VerifyEncryptPasswordDialogFragment
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.WalletConfiguration
import com.bravarex.wallet.sdk.db.entity.Coin
import jalvatra.biz.Biz
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouterTestSupport
import stubserver.BscNode
import java.math.BigInteger
import java.net.URI

/** Bob, logged in with a BSC wallet, opens, claims and lists red packets on the BSC node stub. */
@RunWith(RobolectricTestRunner::class)
class BscRedPacketClaimTest {

    private val node = BscNode(false)
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A fixed sender address that is funded on the node, so it can create packets.
     */
    private val alice = "0x00000000000000000000000000000000000a11ce"
    /**
     * Another claimant, used to take a share before Bob does.
     */
    private val carol = "0x00000000000000000000000000000000000ca201"
    /**
     * 5 × 10^17, which the screens show as 0.5 BNB.
     */
    private val half = BigInteger.TEN.pow(17).multiply(BigInteger.valueOf(5))
    /**
     * Set in start() from the wallet's only coin.
     */
    private lateinit var bob: String

    @Before
    fun start() {
        // the view model reads the node's url once per JVM: later tests take the same port
        node.start(System.getProperty("redpacket.bscRpcUrl")?.let { URI(it).port } ?: 0)
        // Set after start so that it carries the port actually in use; when no earlier test set
        // it, start is given 0.
        System.setProperty("redpacket.bscRpcUrl", node.url())
        RouterTestSupport.pointAt(app)
        // The wallet outlives a single test, so it is imported only while it holds no coins.
        // single() below then needs exactly one coin.
        if (BWallet.get().getAllCoins().isEmpty()) runBlocking {
            BWallet.get().importWallet(WalletConfiguration().apply {
                mnemonic = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"
                walletName = "main"
                password = "secret123"
                user = "bob"
                coins = listOf(Coin().apply { chain = "BNB"; name = "BNB"; platform = "bnb" })
            })
        }
        bob = BWallet.get().getAllCoins().single().address
        // Bob's own BNB on the node, and Alice's below, so both have funds for the node stub to
        // move.
        node.fund(bob, BigInteger.TEN.pow(17))
        node.fund(alice, BigInteger.TEN.pow(19))
        // Overrides the session so that the app's current user is Bob, logged in as "1Bob".
        loadKoinModules(module(override = true) {
            single<LoginController> { TestSession(UserInfo("1Bob", "bob", "", "02bb", null, null, emptyList(), emptyMap())) }
        })
    }

    @After
    fun stop() {
        DatabaseHolder.opened?.close()
        DatabaseHolder.opened = null
        node.stop()
    }

    private fun waitFor(what: String, condition: () -> Boolean) = RouterTestSupport.waitFor(what, 20000, condition)

    /** Alice's packet message in her chat with Bob, clicked: the dialog it opens, once the packet is read. */
    private fun openFromChat(packetId: BigInteger): Pair<ChatActivity, BscRedPacketDialogFragment> {
        // what the sender's sendPacketMessage puts in the message
        val content = MessageContent(packetId = packetId.toString(), exec = "BNB", coinType = 0,
            symbol = "0x0000000000000000000000000000000000000000", remark = "for bob", packetType = 2, privateKey = "")
        runBlocking {
            DatabaseHolder.getDatabase().messageDao()
                .insertMessage(ChatMessage.create("1Alice", "1Bob", 0, Biz.MsgType.RedPacket.number, content).toMessagePO())
        }
        val intent = Intent(app, ChatActivity::class.java)
            .putExtra("address", "1Alice").putExtra("channelType", 0).putExtra("name", "Alice")
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        val list = chat.findViewById<RecyclerView>(R.id.rv_message)
        // A lambda, so that each poll searches the adapter's current data anew.
        val at = { chat.mAdapter.data.indexOfFirst { it.msg.packetId == packetId.toString() } }
        waitFor("the packet message in the chat") { at() >= 0 && list.findViewHolderForAdapterPosition(at()) != null }
        // Clicking the first child of the message layout is what opens the packet dialog.
        list.findViewHolderForAdapterPosition(at())!!.itemView.findViewById<ViewGroup>(R.id.message_layout).getChildAt(0).performClick()
        // Runs the pending fragment transaction, so the dialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = chat.supportFragmentManager.findFragmentByTag("RED_PACKET") as BscRedPacketDialogFragment
        // The dialog is checked only after it has read the packet from the node, because its
        // status text depends on that.
        waitFor("the packet read from the node") { dialog.rateLimit != null }
        return chat to dialog
    }

    private fun enterPassword(chat: ChatActivity) {
        // Lets the password dialog that the claim opened get attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val verify = chat.supportFragmentManager.findFragmentByTag("VERIFY_ENC_PWD") as VerifyEncryptPasswordDialogFragment
        // The same password the wallet was imported with.
        verify.binding.etPassword.setText("secret123")
        verify.binding.confirm.performClick()
    }

    @Test
    fun bobClaimsAlicesPacketFromTheChatAndTheDetailListsHisClaim() {
        // one of the two shares is taken already: what is left is the other half
        val id = node.createPacket(alice, 2, half.multiply(BigInteger.valueOf(2)), 2)
        node.claimAs(carol, id)
        val (chat, dialog) = openFromChat(id)
        assertEquals("0.5 BNB left, claimed 1/2", dialog.binding.statusText.text.toString())
        dialog.binding.openButton.performClick()
        enterPassword(chat)
        // The red-packet contract's balance reaches zero only when Bob's remaining share has been
        // paid out.
        waitFor("Bob's claim on the node") { node.balanceOf(BscNode.RED_PACKET_CONTRACT).signum() == 0 }

        val detail = Robolectric.buildActivity(BscRedPacketDetailActivity::class.java, RouterTestSupport.awaitStarted(app)).setup().get()
        val records = detail.findViewById<RecyclerView>(R.id.rv_records)
        val claimed = detail.findViewById<TextView>(R.id.tv_claimed)
        // Two records are expected, Carol's and then Bob's, together with a non-empty claimed
        // count.
        waitFor("the claim records and the count") { records.measure(0, 0); records.layout(0, 0, 1080, 1920); records.childCount == 2 && claimed.text.isNotEmpty() }
        val row = records.getChildAt(1)
        // Addresses are shortened to their first six and last four characters, joined by an
        // ellipsis.
        assertEquals(bob.take(6) + "…" + bob.takeLast(4), row.findViewById<TextView>(R.id.tv_address).text.toString())
        // Only the number is compared; the unit after the first space is dropped.
        assertEquals("0.5", row.findViewById<TextView>(R.id.tv_amount).text.toString().substringBefore(' '))
        assertEquals("Claimed 2/2", claimed.text.toString())
        // the detail reads Bob's claim from the node
        assertEquals("My amount: 0.5 BNB", detail.findViewById<TextView>(R.id.tv_my_amount).text.toString())
    }

    @Test
    fun anExpiredPacketCannotBeOpenedAndATakenOneShowsBobsShare() {
        val expired = node.createPacket(alice, 2, half, 1)
        // The expiry is in seconds, set one minute in the past.
        node.setExpiry(expired, System.currentTimeMillis() / 1000 - 60)
        val (_, shown) = openFromChat(expired)
        assertEquals("Expired", shown.binding.statusText.text.toString())
        assertFalse(shown.binding.openButton.isEnabled)
        shown.dismiss()

        // a packet Bob took already shows his share and cannot be opened again
        val taken = node.createPacket(alice, 2, half, 2)
        // 5 × 10^17 in 2 shares, so Bob's claim is 0.25 BNB.
        node.claimAs(bob, taken)
        val (_, dialog) = openFromChat(taken)
        assertEquals("You got 0.25 BNB", dialog.binding.statusText.text.toString())
        assertFalse(dialog.binding.openButton.isEnabled)
    }

    @Test
    fun theRecordsListBobsSentPacketAndTheOneHeClaimed() {
        // Bob's own packet, 10^16 in 2 shares, which shows as 0.01 BNB with 0 of 2 claimed.
        node.createPacket(bob, 2, BigInteger.TEN.pow(16), 2)
        // A single-share packet of 0.5 BNB: once Bob takes it, it reads as all claimed.
        val claimed = node.createPacket(alice, 2, half, 1)
        node.claimAs(bob, claimed)
        val screen = Robolectric.buildActivity(BscRedPacketRecordActivity::class.java).setup().get()
        val records = screen.findViewById<RecyclerView>(R.id.rv_records)
        // Reads the first row when called, so after the tab switch it returns the received tab's
        // row.
        val status = { records.getChildAt(0).findViewById<TextView>(R.id.tv_status).text.toString() }
        waitFor("the sent packet") { records.childCount == 1 && records.getChildAt(0).findViewById<TextView>(R.id.tv_amount).text.toString() == "0.01 BNB" }
        assertEquals("Claimed 0/2", status())

        // Moves to the received packets; the list then shows only the one Bob claimed.
        screen.findViewById<View>(R.id.tv_tab_received).performClick()
        waitFor("the claimed packet") { records.childCount == 1 && records.getChildAt(0).findViewById<TextView>(R.id.tv_amount).text.toString() == "0.5 BNB" }
        assertEquals("All claimed", status())
    }
}
