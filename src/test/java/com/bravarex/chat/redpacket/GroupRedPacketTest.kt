/*
 * Tests sending a BSC red packet to a group that the user first learns of through a member's
 * message. A second client, Bob, joins through the chat server stub and sends a group greeting,
 * and the user's app stores that greeting. The user then sends a packet from BscRedPacketActivity
 * after confirming the wallet password. The test checks the packet message in the frames Bob
 * receives, the red-packet row in the user's group chat and the preview in the session list. The
 * order matters: the node url goes into a system property and the red-packet modules are loaded
 * before any red-packet screen is built.
 */
package com.bravarex.chat.redpacket

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.storage.DatabaseHolder
import chat33.comet.Socket
import com.bravarex.chat.R
import com.bravarex.chat.contact.StubbedChat
import com.bravarex.chat.conversation.ChatActivity
import com.bravarex.chat.conversation.SessionListFragment
import com.bravarex.chat.core.data.bean.ChatTarget
import com.bravarex.chat.redpacket.di.RedPacketInjector
import com.bravarex.chat.redpacket.ui.BscRedPacketActivity
import com.bravarex.chat.security.VerifyEncryptPasswordDialogFragment
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.WalletConfiguration
import com.bravarex.wallet.sdk.db.entity.Coin
import jalvatra.biz.Biz
import jalvatra.biz.msg.Msg
import jalvatra.proto.Api
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.BscNode
import java.math.BigInteger

/** A red packet sent to a group the user first met through a member's message, on the chat server and BSC node stubs. */
@RunWith(RobolectricTestRunner::class)
class GroupRedPacketTest {

    private val node = BscNode(false)
    private val chat = StubbedChat()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        // Runs main-thread work that is still pending before the chat server and node are stopped.
        shadowOf(Looper.getMainLooper()).idle()
        chat.stop()
        node.stop()
    }

    @Test
    fun aPacketToAGroupMetThroughAMessageReachesItsMembersAndShowsAsARedPacketRow() {
        node.start(0)
        // Set after start so that it carries the node's actual url, before the injector and
        // screens read it.
        System.setProperty("redpacket.bscRpcUrl", node.url())
        loadKoinModules(RedPacketInjector().inject())
        // A second connected client, Bob, whose frames are recorded and checked below.
        val bob = chat.connect()
        runBlocking {
            BWallet.get().importWallet(WalletConfiguration().apply {
                mnemonic = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"
                walletName = "main"
                password = "secret123"
                // The wallet belongs to the chat user, who is the sender of the packet.
                user = chat.address
                coins = listOf(Coin().apply { chain = "BNB"; name = "BNB"; platform = "bnb" })
            })
        }
        node.fund(BWallet.get().getAllCoins().single().address, BigInteger.TEN.pow(18))
        // Group 100 with the user and Bob as its members.
        chat.server.setGroup(100, listOf(chat.address, bob.address))
        // Bob's greeting is the first the user's app hears of the group
        val hello = Biz.Message.newBuilder().setMsgId("hello").setChannelType(1).setFrom(bob.address).setTarget("100")
            .setMsgTypeValue(Biz.MsgType.Text.number).setMsg(Msg.Text.newBuilder().setContent("hi all").build().toByteString()).build()
        // Wrapped in an Api.Proto whose event is a message and sent with the SendMsg command, the
        // way a client sends.
        bob.send(Socket.Command.SendMsg.number, Api.Proto.newBuilder().setEvent(Biz.ChannelType.message.number).setBody(hello.toByteString()).build().toByteArray())
        val db = DatabaseHolder.getDatabase()
        // Waits until the greeting is stored under group "100" with channel type 1, which shows
        // the app has taken in the group.
        chat.waitFor("Bob's greeting") { runBlocking { db.messageDao().getOlderMessagesWithFocus("100", 1, Long.MAX_VALUE, 20) }.isNotEmpty() }

        // what the group chat passes to /red_packet/send_bsc_red_packet
        val screen = Robolectric.buildActivity(BscRedPacketActivity::class.java,
            Intent(app, BscRedPacketActivity::class.java).putExtra("target", ChatTarget(1, "100"))).setup().get()
        val symbol = screen.findViewById<TextView>(com.bravarex.chat.biz.R.id.tv_token_symbol)
        chat.waitFor("the wallet's BNB to be picked") { symbol.text.toString() == "BNB" }
        // 0.2 BNB in 2 shares, with a remark that both Bob's copy and the chat row must carry.
        screen.findViewById<EditText>(com.bravarex.chat.biz.R.id.et_amount).setText("0.2")
        screen.findViewById<EditText>(com.bravarex.chat.biz.R.id.et_packet_num).setText("2")
        screen.findViewById<EditText>(com.bravarex.chat.biz.R.id.et_remark).setText("lunch money")
        screen.findViewById<TextView>(com.bravarex.chat.biz.R.id.send_red_packet).performClick()
        // Runs the click's pending work, so the password dialog is attached before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        val verify = screen.supportFragmentManager.findFragmentByTag("VERIFY_ENC_PWD") as VerifyEncryptPasswordDialogFragment
        // The same password the wallet was imported with.
        verify.binding.etPassword.setText("secret123")
        verify.binding.confirm.performClick()

        // Bob gets the packet's message in the group
        val packets = {
            bob.frames.filter { it[0] == Socket.Command.ReceiveMsg.number }.map { Api.Proto.parseFrom(it[1] as ByteArray) }
                .filter { it.event == Biz.ChannelType.message.number }.map { Biz.Message.parseFrom(it.body) }
                .filter { it.msgType == Biz.MsgType.RedPacket }
        }
        chat.waitFor("the packet's message at Bob") { packets().isNotEmpty() }
        // single() also checks that Bob received the packet only once.
        val sent = packets().single()
        // The message goes to group "100" on channel 1; the packet id "1" and the remark are read
        // from its red-packet body.
        assertEquals(listOf(1, "100", "1", "lunch money"), listOf(sent.channelType, sent.target,
            Msg.RedPacket.parseFrom(sent.msg).packetId, Msg.RedPacket.parseFrom(sent.msg).remark))

        // in the user's group chat it is a red-packet row with its greeting and coin
        val group = Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java)
            .putExtra("channelType", 1).putExtra("address", "100").putExtra("name", "Lunch")).setup().get()
        val list = group.findViewById<RecyclerView>(R.id.rv_message)
        // Finds the red-packet row by type, wherever the greeting and the packet sit in the list.
        val at = { group.mAdapter.data.indexOfFirst { it.msgType == Biz.MsgType.RedPacket.number } }
        // Laid out again on each poll, because view holders exist only for laid-out rows.
        chat.waitFor("the packet in the chat") { list.measure(0, 0); list.layout(0, 0, 1080, 1920); at() >= 0 && list.findViewHolderForAdapterPosition(at()) != null }
        val row = list.findViewHolderForAdapterPosition(at())!!.itemView
        assertEquals(listOf("lunch money", "BNB red packet"), listOf(row.findViewById<TextView>(R.id.tv_remark).text.toString(),
            row.findViewById<TextView>(R.id.tv_packet_tips).text.toString()))

        // and the session list previews it
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sessions = SessionListFragment.newInstance(SessionListFragment.ALL)
        // commitNow attaches the fragment at once, so its list view can be found right away.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, sessions).commitNow()
        val rows = host.findViewById<RecyclerView>(R.id.rv_message)
        chat.waitFor("the group's preview") {
            // The group's row shows the preview text "[Red packet]" in place of the remark.
            chat.rows<Any>(rows).isNotEmpty() && rows.getChildAt(0)?.findViewById<TextView>(R.id.tv_message)?.text.toString() == "[Red packet]"
        }
    }
}
