package com.bravarex.chat.redpacket

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import app.storage.DatabaseHolder
import chat.session.LoginController
import chat.session.TestSession
import chat.session.UserInfo
import com.bravarex.chat.biz.R
import com.bravarex.chat.core.data.bean.ChatTarget
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.core.data.po.FriendUserPO
import com.bravarex.chat.redpacket.ui.BscRedPacketActivity
import com.bravarex.chat.redpacket.ui.BscRedPacketRecordActivity
import com.bravarex.chat.security.VerifyEncryptPasswordDialogFragment
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.WalletConfiguration
import com.bravarex.wallet.sdk.db.entity.Coin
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
import router.RouterTestSupport
import stubserver.BscNode
import java.math.BigInteger

@RunWith(RobolectricTestRunner::class)
class SendBscRedPacketTest {

    private val node = BscNode(false)

    @After
    fun stop() {
        DatabaseHolder.opened?.close()
        DatabaseHolder.opened = null
        node.stop()
    }

    private fun waitFor(what: String, condition: () -> Boolean) = RouterTestSupport.waitFor(what, 20000, condition)

    @Test
    fun aPacketSentFromAPrivateChatIsCreatedOnTheBscNodeAndGoesIntoTheChat() {
        // the view model reads the node's url once per JVM: later tests take the same port
        node.start(System.getProperty("redpacket.bscRpcUrl")?.let { java.net.URI(it).port } ?: 0)
        System.setProperty("redpacket.bscRpcUrl", node.url())
        runBlocking {
            BWallet.get().importWallet(WalletConfiguration().apply {
                mnemonic = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"
                walletName = "main"
                password = "secret123"
                user = "alice"
                coins = listOf(Coin().apply { chain = "BNB"; name = "BNB"; platform = "bnb" })
            })
        }
        val from = BWallet.get().getAllCoins().single().address
        node.fund(from, BigInteger.TEN.pow(18))
        loadKoinModules(module(override = true) {
            single<LoginController> { TestSession(UserInfo("1Alice", "alice", "", "02aa", null, null, emptyList(), emptyMap())) }
        })
        val db = DatabaseHolder.getDatabase()
        runBlocking {
            db.friendUserDao().insertFriendUsers(listOf(FriendUserPO("1Bob", "Bob", "", "02bb", FriendUserPO.FRIEND,
                listOf(Server("1", "default", "http://127.0.0.1:1")), emptyList(), emptyMap(), "")))
        }

        // what a private chat passes to /red_packet/send_bsc_red_packet
        val intent = Intent(RuntimeEnvironment.getApplication(), BscRedPacketActivity::class.java)
            .putExtra("target", ChatTarget(0, "1Bob"))
        val screen = Robolectric.buildActivity(BscRedPacketActivity::class.java, intent).setup().get()
        val symbol = screen.findViewById<TextView>(R.id.tv_token_symbol)
        waitFor("the wallet's BNB to be picked") { symbol.text.toString() == "BNB" }
        // the title bar's action opens the records
        RouterTestSupport.pointAt(RuntimeEnvironment.getApplication())
        screen.findViewById<TextView>(R.id.ctb_right_text).performClick()
        assertEquals(BscRedPacketRecordActivity::class.java.name, RouterTestSupport.awaitStarted(RuntimeEnvironment.getApplication())!!.component!!.className)
        screen.findViewById<EditText>(R.id.et_amount).setText("0.5")
        screen.findViewById<EditText>(R.id.et_remark).setText("for bob")
        screen.findViewById<TextView>(R.id.send_red_packet).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val verify = screen.supportFragmentManager.findFragmentByTag("VERIFY_ENC_PWD") as VerifyEncryptPasswordDialogFragment
        verify.binding.etPassword.setText("secret123")
        verify.binding.confirm.performClick()
        // the node's red-packet contract holds the 0.5 BNB of packet 1
        waitFor("the packet on the node") { node.balanceOf(BscNode.RED_PACKET_CONTRACT) == BigInteger.TEN.pow(17).multiply(BigInteger.valueOf(5)) }

        var stored: List<Any?> = emptyList()
        waitFor("the red-packet message in the chat database") {
            stored = runBlocking { db.messageDao().getOlderMessagesWithFocus("1Bob", 0, Long.MAX_VALUE, 20) }
                .filter { it.msgType == Biz.MsgType.RedPacket.number }.map { it.msg.packetId to it.msg.remark }
            stored.isNotEmpty()
        }
        assertEquals(listOf("1" to "for bob"), stored)
    }
}
