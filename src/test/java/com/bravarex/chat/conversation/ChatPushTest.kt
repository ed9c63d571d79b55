/*
 * Tests chat flows that involve a second socket client, bob, and sometimes a third, carol, on the
 * stub chat server. The flows covered are receiving, unread counts, send acks, replies, mentions,
 * revokes, focus, mutes, wallet transfers, group delivery and forwarding. start() connects bob,
 * registers his server and nickname, and makes him alice's friend. Each test drives alice's
 * screens in Robolectric and polls with waitFor, because storage and socket delivery run off the
 * main thread. A peer's frames decode as a ReceiveMsg command, then an Api.Proto envelope whose
 * event selects the message or signaling channel, then a Biz.Message or Signaling.Msg.
 */
package com.bravarex.chat.conversation

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.wallet.explorer.EvmExplorer
import com.bravarex.chat.contact.StubbedChat
import com.bravarex.chat.wallet.R as WR
import com.bravarex.chat.wallet.di.walletModule
import com.bravarex.chat.wallet.di.walletScreensModule
import com.bravarex.chat.wallet.ui.WalletIndexActivity
import com.bravarex.chat.wallet.ui.transactions.TransferActivity
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.WalletConfiguration
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.net.UrlConfig
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.koin.core.context.loadKoinModules
import stubserver.ChainNode
import java.math.BigDecimal
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bravarex.chat.ui.ContactSelectActivity
import com.bravarex.chat.ui.ForwardSelectFragment
import com.bravarex.chat.widget.ForwardDialog
import org.robolectric.shadows.ShadowDialog
import router.RouterTestSupport
import app.storage.DatabaseHolder
import app.session.data.ServerConfig
import app.contract2.GroupRepository
import chat33.comet.Socket
import com.bravarex.chat.R
import com.bravarex.chat.app.MainActivity
import com.seltavex.architecture.di.rootScope
import jalvatra.biz.Biz
import jalvatra.biz.msg.Msg
import jalvatra.biz.signal.Signaling
import jalvatra.proto.Api
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ChatPeer
import stubserver.ChatServer
import android.widget.ProgressBar
import com.bravarex.chat.widget.MsgStateView
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The chat with another account (bob, a second socket client with his own token) on the chat
 * server: what he sends is received, what the user sends can be revoked.
 */
@RunWith(RobolectricTestRunner::class)
class ChatPushTest {

    private lateinit var chat: StubbedChat
    private lateinit var server: ChatServer
    private lateinit var bob: ChatPeer
    private lateinit var alice: String

    @Before
    fun start() {
        chat = StubbedChat()
        server = chat.server
        alice = chat.address
        bob = chat.connect()
        server.addChatServer(bob.address, "local", server.url())
        // The server-side nickname is what the session list and group rows are expected to show as
        // "Bob".
        server.setProfileField(bob.address, "nickname", "Bob")
        DatabaseHolder.getDatabase().openHelper.writableDatabase.execSQL(
            "INSERT INTO friend_user VALUES (?, ?, '', '', 1, '[]', '[]', '{}', '', '')", arrayOf<Any>(bob.address, "Bob")
        )
    }

    @After
    fun stop() {
        shadowOf(Looper.getMainLooper()).idle() // the app's message loop (one per JVM) takes what is queued before the looper is reset
        bob.close()
        chat.stop()
    }

    private fun waitFor(what: String, condition: () -> Boolean) = chat.waitFor(what, condition)

    private fun chat(): ChatActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra("address", bob.address).putExtra("channelType", 0).putExtra("name", "Bob")
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
    }

    private fun stored() = runBlocking {
        DatabaseHolder.getDatabase().messageDao().getOlderMessagesWithFocus(bob.address, 0, Long.MAX_VALUE, 20)
    }

    /** [peer] sends [content] to the user over its socket. */
    private fun send(peer: ChatPeer, content: String) {
        // msgId is the content itself, so two sends of the same text would share an id. Each test
        // uses distinct texts.
        val message = Biz.Message.newBuilder().setMsgId(content).setChannelType(0).setFrom(peer.address).setTarget(alice)
            .setMsgTypeValue(Biz.MsgType.Text.number).setMsg(Msg.Text.newBuilder().setContent(content).build().toByteString())
            .setDatetime(System.currentTimeMillis()).build()
        peer.send(Socket.Command.SendMsg.number, Api.Proto.newBuilder().setEvent(Biz.ChannelType.message.number)
            .setBody(message.toByteString()).build().toByteArray())
    }

    @Test
    fun aTextFromBobIsStoredAckedCountedAsUnreadAndShown() {
        send(bob, "hi alice")

        waitFor("the message stored") { stored().isNotEmpty() }
        val received = stored().single()
        assertEquals("hi alice", received.msg.content)
        // The server records who acknowledged each logId. Alice's client must ack bob's message
        // with her own address.
        waitFor("the receipt") { server.receivedBy(received.logId) == setOf(alice) }

        // MainActivity is built after the message arrives. Its session list shows one row: bob's
        // name, the last text, and an unread count of "1".
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.rv_message)
        waitFor("the session") { list.adapter!!.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Bob", row.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("hi alice", row.findViewById<TextView>(R.id.tv_message).text.toString())
        assertEquals("1", row.findViewById<TextView>(R.id.tv_msg_num).text.toString())

        val chat = chat()
        waitFor("the chat") { chat.mAdapter.data.isNotEmpty() }
        assertEquals("hi alice", chat.mAdapter.data.last().msg.content)
        // read: the count and the chats tab's badge clear
        waitFor("the count cleared") { runBlocking { DatabaseHolder.getDatabase().recentSessionDao().getSession(bob.address, 0) }!!.unread == 0 }
        val nav = main.findViewById<BottomNavigationView>(R.id.main_bottom_nav)
        waitFor("the badge cleared") { nav.getBadge(nav.menu.getItem(0).itemId) == null }
        // Lays the list out again so the row is rebound with the cleared count, and its tv_msg_num
        // is hidden.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_msg_num).visibility)
    }

    @Test
    fun twoMessagesPushedTogetherCountTwoUnread() {
        // no notification: its sender lookup would hold the app's message loop (one per JVM) past the test's looper
        ServerConfig.getInstance().setNotifyEnabled(false)
        // each received frame is stored in its own coroutine, so the two are stored at once
        send(bob, "one")
        send(bob, "two")

        // Both frames are stored concurrently. An unread count of 2 shows that neither increment
        // was lost.
        waitFor("both stored") { stored().size == 2 }
        waitFor("the count") { runBlocking { DatabaseHolder.getDatabase().recentSessionDao().getSession(bob.address, 0) }?.unread == 2 }
    }

    /** The messages [peer] got over his socket. */
    private fun messagesTo(peer: ChatPeer) = peer.frames.filter { it[0] == Socket.Command.ReceiveMsg.number }.map { Api.Proto.parseFrom(it[1] as ByteArray) }
        .filter { it.event == Biz.ChannelType.message.number }.map { Biz.Message.parseFrom(it.body) }

    @Test
    fun aSentMessageLosesItsSpinnerOnTheAck() {
        val chat = chat()
        waitFor("the friend's server") { chat.url.isNotEmpty() }
        chat.binding.inputView.binding.inputEdit.setText("ping")
        chat.binding.inputView.binding.sendButton.performClick()
        val list = chat.binding.rvMessage
        // Lays the list out on every call, so the returned state view reflects the row's latest
        // bind.
        val state = { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<MsgStateView>(R.id.sent_state) }
        // A positive logId in the stored row marks the server's ack.
        waitFor("the ack") { stored().singleOrNull()?.logId?.let { it > 0 } == true }
        // After the ack the row's state leaves STATE_SENDING, and the state view's first child, a
        // ProgressBar, is gone.
        waitFor("the row redrawn") { state().state != MsgStateView.STATE_SENDING }
        assertEquals(View.GONE, (state().getChildAt(0) as ProgressBar).visibility)
    }

    @Test
    fun aReplyToBobsMessageShowsItsQuoteAndBobGetsTheReference() {
        val chat = chat()
        waitFor("the friend's server") { chat.url.isNotEmpty() }
        send(bob, "lunch?")
        waitFor("bob's message on screen") { chat.mAdapter.data.singleOrNull()?.msg?.content == "lunch?" }
        // MessageMenuTest.menu gives the long-press menu's options keyed by label. Reply quotes
        // bob's message in the input bar.
        MessageMenuTest.menu(chat).getValue("Reply").performClick()
        val input = chat.binding.inputView.binding
        assertEquals(View.VISIBLE, input.referenceLayout.visibility)
        assertEquals("lunch?", input.referenceText.text.toString())

        input.inputEdit.setText("yes")
        input.sendButton.performClick()
        // Sending clears the quote bar at once, before any server answer.
        assertEquals(View.GONE, input.referenceLayout.visibility)
        waitFor("bob to get the reply") { messagesTo(bob).any { it.from == alice } }
        val reply = messagesTo(bob).single { it.from == alice }
        assertEquals("yes", Msg.Text.parseFrom(reply.msg).content)
        // The reply's reference carries the logId of the quoted message, the first adapter item.
        assertEquals(chat.mAdapter.data.first().logId, reply.reference.ref)
    }

    @Test
    fun anAtInTheGroupChatPicksBobAndHeGetsTheMention() {
        // Group 100 has alice and bob as members. Its info and member list are loaded locally
        // before the chat opens, so the @ picker can list bob.
        server.setGroup(100, listOf(alice, bob.address))
        runBlocking {
            rootScope.get<GroupRepository>().getGroupInfo(server.url(), 100, 1)
            rootScope.get<GroupRepository>().getGroupUserList(server.url(), 100)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra("channelType", 1).putExtra("address", "100").putExtra("name", "Lunch")
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        waitFor("the group's server") { chat.url.isNotEmpty() }
        val edit = chat.binding.inputView.binding.inputEdit
        // Typing "@" opens AtSelectorDialogFragment under the AT_SELECTOR tag. Idling the looper
        // lets the fragment transaction run, so findFragmentByTag finds it.
        edit.append("@")
        shadowOf(Looper.getMainLooper()).idle()
        val picker = chat.supportFragmentManager.findFragmentByTag("AT_SELECTOR") as AtSelectorDialogFragment
        waitFor("the members") { picker.members.value?.any { it.address == bob.address } == true }
        // The member list is the view just before tvCancel in the dialog's root, so a layout
        // change that moves it breaks this lookup.
        val members = picker.binding.rootView.getChildAt(picker.binding.rootView.indexOfChild(picker.binding.tvCancel) - 1) as RecyclerView
        members.measure(0, 0); members.layout(0, 0, 1080, 1920)
        val bobsRow = members.findViewHolderForAdapterPosition(picker.members.value!!.indexOfFirst { it.address == bob.address })!!.itemView
        val bobsName = bobsRow.findViewById<TextView>(R.id.tv_name).text.toString()
        bobsRow.performClick()
        assertEquals("@$bobsName\u2004", edit.text.toString())

        edit.append("lunch?")
        chat.binding.inputView.binding.sendButton.performClick()
        waitFor("bob to get it") { messagesTo(bob).any { it.from == alice } }
        val got = Msg.Text.parseFrom(messagesTo(bob).single { it.from == alice }.msg)
        assertEquals("@$bobsName\u2004lunch?", got.content)
        assertEquals(listOf(bob.address), got.mentionList)
    }

    @Test
    fun bobsMessageAndHisRevokeShowInTheOpenChat() {
        val chat = chat()
        send(bob, "live")
        waitFor("bob's message on screen") { chat.mAdapter.data.singleOrNull()?.msg?.content == "live" }
        // bob revokes through the HTTP API, signing with his token and naming the logId of the
        // message on alice's screen. The response is closed unread.
        val revoke = Request.Builder().url(server.url() + "/app/record/revoke").header("Signature", bob.token)
            .post("{\"logId\":${chat.mAdapter.data.single().logId}}".toRequestBody()).build()
        OkHttpClient().newCall(revoke).execute().close()
        // msgType 7 is the type these tests wait for as the revoke notice, replacing the row in
        // place.
        waitFor("the revoke notice on screen") { chat.mAdapter.data.single().msgType == 7 }
    }

    @Test
    fun aRevokedMessageBecomesTheNoticeAndBobIsTold() {
        val chat = chat()
        waitFor("the friend's server") { chat.url.isNotEmpty() }
        chat.binding.inputView.binding.inputEdit.setText("oops")
        chat.binding.inputView.binding.sendButton.performClick()
        waitFor("the ack") { stored().singleOrNull()?.logId?.let { it > 0 } == true }

        MessageMenuTest.menu(chat).getValue("Recall").performClick() // the long-press menu's revoke option
        waitFor("the revoke notice") { stored().single().msgType == 7 }
        // The stored content becomes the fixed notice text for a message the user revoked, and the
        // row keeps its logId.
        assertEquals("你撤回了一条消息", stored().single().msg.content)
        val logId = stored().single().logId
        // The server must have recorded the revoke for that logId.
        assertTrue(server.revoked(logId))
        // bob is told on the signaling channel: a Signaling.Msg with the Revoke action, whose body
        // is a SignalRevoke carrying the logId.
        val revoke = bob.frames.filter { it[0] == Socket.Command.ReceiveMsg.number }.map { Api.Proto.parseFrom(it[1] as ByteArray) }.filter { it.event == Biz.ChannelType.signaling.number }
            .map { Signaling.Msg.parseFrom(it.body) }.single { it.action == Signaling.NotifyType.Revoke.number }
        assertEquals(logId, Signaling.SignalRevoke.parseFrom(revoke.body).logId)
    }

    @Test
    fun bobsMessageFocusedFromItsMenuShowsTheCountAndWhoFocusedIt() {
        val chat = chat()
        send(bob, "look")
        // Waits for a positive logId, so the focus signal names the server's id for the message.
        waitFor("bob's message on screen") { chat.mAdapter.data.singleOrNull()?.logId?.let { it > 0 } == true }
        MessageMenuTest.menu(chat).getValue("Focus").performClick()

        val signals = { bob.frames.filter { it[0] == Socket.Command.ReceiveMsg.number }.map { Api.Proto.parseFrom(it[1] as ByteArray) }
            .filter { it.event == Biz.ChannelType.signaling.number }.map { Signaling.Msg.parseFrom(it.body) } }
        waitFor("bob to hear of it") { signals().any { it.action == Signaling.NotifyType.FocusMessage.number } }
        val focus = Signaling.SignalFocusMessage.parseFrom(signals().single { it.action == Signaling.NotifyType.FocusMessage.number }.body)
        // The FocusMessage signal carries the message's logId and alice as the user who focused
        // it.
        assertEquals(listOf(chat.mAdapter.data.single().logId, alice), listOf(focus.logId, focus.uid))
        // the row counts it, and a tap on the count lists who focused the message
        val list = chat.binding.rvMessage
        val count = { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_focus) }
        waitFor("the count on the row") { count().visibility == View.VISIBLE }
        // The row shows a focus count of one as "1 focused".
        assertEquals("1 focused", count().text.toString())
        count().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the count opens the MESSAGE_FOCUS dialog, whose root view is the list of users;
        // it must end up with one entry.
        val users = (chat.supportFragmentManager.findFragmentByTag("MESSAGE_FOCUS") as MessageFocusDialogFragment).requireView() as RecyclerView
        waitFor("who focused it") { users.adapter!!.itemCount == 1 }
    }

    @Test
    fun aMemberMutedFromHisMessageInTheGroupChatIsMutedOnTheServer() {
        server.setGroup(100, listOf(alice, bob.address))
        // Only the group info is loaded here, not the member list.
        runBlocking { rootScope.get<GroupRepository>().getGroupInfo(server.url(), 100, 1) }
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra("channelType", 1).putExtra("address", "100").putExtra("name", "Lunch")
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        // bob's group message targets "100" on channel type 1. Unlike send(), it sets no datetime.
        val said = Biz.Message.newBuilder().setMsgId("g1").setChannelType(1).setFrom(bob.address).setTarget("100")
            .setMsgTypeValue(Biz.MsgType.Text.number).setMsg(Msg.Text.newBuilder().setContent("noise").build().toByteString()).build()
        bob.send(Socket.Command.SendMsg.number, Api.Proto.newBuilder().setEvent(Biz.ChannelType.message.number).setBody(said.toByteString()).build().toByteArray())
        waitFor("bob's message on screen") { chat.mAdapter.data.lastOrNull()?.from == bob.address }

        MessageMenuTest.menu(chat).getValue("Mute").performClick()
        // the mute times: 10 minutes
        waitFor("the mute times") { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 0, 0) }
        // The view model's groupUser holds bob once the server answers. A muteTime later than now
        // shows the mute took effect.
        waitFor("the server's answer") { chat.viewModel.groupUser.value?.address == bob.address }
        assertTrue(chat.viewModel.groupUser.value!!.muteTime > System.currentTimeMillis())
    }

    @Test
    fun aTransferFromTheChatSendsBobTheTransferMessage() {
        // Loads the wallet modules into Koin. Both UrlConfig.GO_URL and RetrofitUrlManager's
        // WALLET domain are pointed at the stub chain node.
        loadKoinModules(listOf(walletModule, walletScreensModule))
        val node = ChainNode(false)
        try {
            node.start(0)
            UrlConfig.GO_URL = node.url()
            RetrofitUrlManager.getInstance().putDomain("WALLET", node.url())
            // Seeds EvmExplorer's gas oracle cache with ones and the current time. The finally
            // block resets it to null, so other tests start without it.
            EvmExplorer.cachedGasOracle = EvmExplorer.GasOracle(BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE)
            EvmExplorer.cachedGasOracleTime = System.currentTimeMillis()
            runBlocking {
                // Imports a wallet with a single BTY coin; its password is the one typed later
                // into the verify dialog.
                BWallet.get().importWallet(WalletConfiguration().apply {
                    mnemonic = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"
                    walletName = "main"; password = "secret12"; user = "alice"
                    coins = listOf(Coin().apply { chain = "BTY"; name = "BTY"; platform = "bty" })
                })
            }
            // Funds the coin's address with 12.5 BTY. The transfer below moves 2.5 of it.
            node.fund("BTY", "", BWallet.get().getAllCoins().single().address, BigDecimal("12.5"))
            val app = RuntimeEnvironment.getApplication()
            RouterTestSupport.pointAt(app)
            // the wallet tab loads the balance the transfer screen checks
            val tab = Robolectric.buildActivity(WalletIndexActivity::class.java).setup()
            waitFor("the balance") { BWallet.get().getAllCoins().single().balance?.toDoubleOrNull() == 12.5 }
            val chat = chat()
            waitFor("the friend's server") { chat.url.isNotEmpty() }
            chat.onTransfer(chat.binding.root, 1) // the input bar's transfer action
            // TransferActivity is built from the intent the chat started through the router.
            val transfer = Robolectric.buildActivity(TransferActivity::class.java, RouterTestSupport.awaitStarted(app)!!).setup().get()
            waitFor("the coin picked") { transfer.coin?.name == "BTY" }
            transfer.binding.toAddressInput.setText("1KSBd17H7ZK8iT37aJztFB22XGwsPTdwE4")
            transfer.binding.amountInput.setText("2.5")
            transfer.binding.submitText.performClick()
            // Confirms the first dialog, then idles the looper so the password dialog
            // (VERIFY_ENC_PWD) is shown.
            ShadowDialog.getLatestDialog().findViewById<View>(WR.id.tv_confirm_btn).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val verify = transfer.supportFragmentManager.findFragmentByTag("VERIFY_ENC_PWD") as DialogFragment
            verify.requireDialog().findViewById<EditText>(WR.id.et_password).setText("secret12")
            verify.requireDialog().findViewById<View>(WR.id.confirm).performClick()

            val pushed = { bob.frames.filter { it[0] == Socket.Command.ReceiveMsg.number }.map { Api.Proto.parseFrom(it[1] as ByteArray) }
                .filter { it.event == Biz.ChannelType.message.number }.map { Biz.Message.parseFrom(it.body) } }
            waitFor("bob to get the transfer") { pushed().any { it.msgType == Biz.MsgType.Transfer } }
            val got = Msg.Transfer.parseFrom(pushed().single { it.msgType == Biz.MsgType.Transfer }.msg)
            assertEquals(listOf("BTY", "BTY"), listOf(got.chain, got.coinName))
            // The intent started last is the transfer's detail; its txId must equal the txHash in
            // bob's message.
            assertEquals(RouterTestSupport.awaitStarted(app)!!.getStringExtra("txId"), got.txHash) // the transfer's detail opens
            // compareTo returning 0 checks numeric equality regardless of BigDecimal scale.
            assertEquals(0, BigDecimal("2.5").compareTo(node.balanceOf("BTY", "", "1KSBd17H7ZK8iT37aJztFB22XGwsPTdwE4")))
            // The stored transfer message keeps the amount as the string "2.5".
            assertEquals("2.5", stored().single { it.msgType == Biz.MsgType.Transfer_VALUE }.msg.txAmount)
            tab.close()
        } finally {
            // Runs even if an assertion fails, so the gas cache and the chain node never outlive
            // the test.
            EvmExplorer.cachedGasOracle = null
            node.stop()
        }
    }

    @Test
    fun aTextInTheGroupChatReachesBothMembersAndBobsReplyShowsWithHisName() {
        // carol is a third client connected directly. She must be online before the group lists
        // her, so that she receives the push.
        val carol = ChatPeer(server.url())
        try {
            waitFor("carol online") { server.onlineUsers().contains(carol.address) }
            server.setGroup(100, listOf(alice, bob.address, carol.address))
            runBlocking { rootScope.get<GroupRepository>().getGroupInfo(server.url(), 100, 1) } // the group list reads it
            val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
                .putExtra("channelType", 1).putExtra("address", "100").putExtra("name", "Lunch")
            val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
            waitFor("the group's server") { chat.url.isNotEmpty() }
            chat.binding.inputView.binding.inputEdit.setText("hello all")
            chat.binding.inputView.binding.sendButton.performClick()

            val got = { peer: ChatPeer -> peer.frames.filter { it[0] == Socket.Command.ReceiveMsg.number }.map { Api.Proto.parseFrom(it[1] as ByteArray) }
                .filter { it.event == Biz.ChannelType.message.number }.map { Biz.Message.parseFrom(it.body) } }
            waitFor("both members to get it") { got(bob).isNotEmpty() && got(carol).isNotEmpty() }
            // Every copy bob and carol receive must name channel type 1, target "100", sender
            // alice and the same text.
            for (m in got(bob) + got(carol)) assertEquals(listOf(1, "100", alice, "hello all"), listOf(m.channelType, m.target, m.from, Msg.Text.parseFrom(m.msg).content))

            val reply = Biz.Message.newBuilder().setMsgId("re").setChannelType(1).setFrom(bob.address).setTarget("100")
                .setMsgTypeValue(Biz.MsgType.Text.number).setMsg(Msg.Text.newBuilder().setContent("hi from bob").build().toByteString()).build()
            bob.send(Socket.Command.SendMsg.number, Api.Proto.newBuilder().setEvent(Biz.ChannelType.message.number).setBody(reply.toByteString()).build().toByteArray())
            // Group messages are stored under the group id "100" with channel type 1, and bob's
            // reply must be among them.
            waitFor("bob's reply stored") { runBlocking { DatabaseHolder.getDatabase().messageDao().getOlderMessagesWithFocus("100", 1, Long.MAX_VALUE, 20) }.any { it.from == bob.address } }
            waitFor("bob's reply on screen") { chat.mAdapter.data.lastOrNull()?.msg?.content == "hi from bob" }
            val list = chat.binding.rvMessage
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            val row = list.findViewHolderForAdapterPosition(chat.mAdapter.data.size - 1)!!.itemView
            // The sender's name on the row is filled in asynchronously, so the test polls for it.
            waitFor("his name") { row.findViewById<TextView>(R.id.tv_name).text.toString() == "Bob" }
        } finally {
            carol.close()
        }
    }

    @Test
    fun aMessageSelectedInTheChatIsForwardedToCarol() {
        val carol = ChatPeer(server.url())
        try {
            waitFor("carol online") { server.onlineUsers().contains(carol.address) }
            server.addChatServer(carol.address, "local", server.url())
            // Carol's friend row lists the local chat server in its sixth column, as JSON with id,
            // name and address.
            DatabaseHolder.getDatabase().openHelper.writableDatabase.execSQL(
                "INSERT INTO friend_user VALUES (?, ?, '', '', 1, ?, '[]', '{}', '', '')",
                arrayOf<Any>(carol.address, "Carol", "[{\"id\":\"1\",\"name\":\"local\",\"address\":\"${server.url()}\"}]")
            )
            send(carol, "hi") // a recent chat with carol: the forward picker lists recent chats
            waitFor("carol's chat") { runBlocking { DatabaseHolder.getDatabase().recentSessionDao().getSession(carol.address, 0) } != null }
            val app = RuntimeEnvironment.getApplication()
            RouterTestSupport.pointAt(app)
            val chat = chat()
            waitFor("the friend's server") { chat.url.isNotEmpty() }
            chat.binding.inputView.binding.inputEdit.setText("pass it on")
            chat.binding.inputView.binding.sendButton.performClick()
            waitFor("the ack") { stored().singleOrNull()?.logId?.let { it > 0 } == true }

            // multi-select: tick the message, then the select bar's forward
            chat.setSelectMode(true)
            chat.onItemClick(chat.binding.rvMessage, chat.mAdapter.data.last())
            chat.binding.llForward.performClick()
            val pick = RouterTestSupport.awaitStarted(app)!!
            assertEquals(ContactSelectActivity::class.java.name, pick.component!!.className)

            val select = Robolectric.buildActivity(ContactSelectActivity::class.java, pick).setup().get()
            // For a forward, the picker's fragment is a ForwardSelectFragment, whose contactItems
            // lists recent chats.
            val fragment = select.fragment as ForwardSelectFragment
            waitFor("carol in the list") { fragment.contactItems.any { it.contact.id == carol.address } }
            // a tap on carol's row
            fragment.mAdapter.getOnItemClickListener()!!.onItemClick(fragment.mAdapter, fragment.requireView(),
                fragment.contactItems.indexOfFirst { it.contact.id == carol.address })
            waitFor("the forward dialog") { ShadowDialog.getLatestDialog() is ForwardDialog }
            // The dialog's confirm button is reached by position: the second child of the root
            // layout's last child. Reordering the dialog's layout breaks this.
            val dialogRoot = (ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as LinearLayout
            (dialogRoot.getChildAt(dialogRoot.childCount - 1) as ViewGroup).getChildAt(1).performClick()

            val pushed = { carol.frames.filter { it[0] == Socket.Command.ReceiveMsg.number }.map { Api.Proto.parseFrom(it[1] as ByteArray) } }
            waitFor("carol to get it") { pushed().any { it.event == Biz.ChannelType.message.number } }
            val got = Biz.Message.parseFrom(pushed().first { it.event == Biz.ChannelType.message.number }.body)
            assertEquals(alice, got.from)
            assertEquals(Biz.MsgType.Forward, got.msgType)
            // The forward wraps the original messages as logs. The first log's msg decodes as a
            // Msg.Text with the sent content.
            assertEquals("pass it on", Msg.Forward.parseFrom(got.msg).getLogs(0).msg.let { Msg.Text.parseFrom(it).content })
        } finally {
            carol.close()
        }
    }
}
