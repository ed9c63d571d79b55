/*
 * Each test starts a StubbedChat, whose stub ChatServer has the app logged in as alice. It then
 * connects bob as a ChatPeer and stores him as a friend. Messages are built as Biz.Message
 * protobufs wrapped in Api.Proto and sent through a peer's socket. Notifications are read back
 * from Robolectric's shadow NotificationManager by id. The call tests add an RtcSignalListener to
 * RtcSignalingManager, start calls on the stub server, push accept or stop signals into protoFlow,
 * and advance the main looper's clock to reach timeouts. Everything a test adds is removed in
 * finally, and stop closes bob before the chat.
 */
package com.bravarex.chat.device

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.chat.codec.WalletCache
import app.rtc.signal.CallNotifier
import app.rtc.signal.RtcSignalListener
import app.rtc.signal.RtcSignalingManager
import app.contact.ContactManager
import app.storage.DatabaseHolder
import chat33.comet.Socket
import com.bravarex.chat.app.MainActivity
import com.bravarex.chat.biz.ui.DeepLinkActivity
import com.bravarex.chat.contact.StubbedChat
import com.bravarex.chat.conversation.ChatActivity
import com.bravarex.chat.core.data.po.FriendUser
import com.bravarex.chat.core.rtc.data.RTCProto
import com.bravarex.chat.core.rtc.data.RTCTask
import com.bravarex.chat.setting.SettingCenterActivity.Companion.CALL_NOTIFY_OFF_KEY
import com.seltavex.architecture.di.rootScope
import com.seltavex.architecture.util.ActivityUtils
import jalvatra.biz.Biz
import jalvatra.biz.msg.Msg
import jalvatra.biz.signal.Signaling.NotifyType
import jalvatra.proto.Api
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouterTestSupport
import java.time.Duration
import stubserver.ChatPeer
import stubserver.ChatServer

/**
 * The user is connected to the chat server: what a friend sends while his chat is not on screen
 * becomes a notification, and a call a friend starts is checked with the server's check-call and
 * handed to the call listeners.
 */
@RunWith(RobolectricTestRunner::class)
class PushAndCallTest {

    /**
     * The harness owning the app's connection; server and alice are taken from it in start.
     */
    private lateinit var chat: StubbedChat
    private lateinit var server: ChatServer
    private lateinit var bob: ChatPeer
    /**
     * The logged-in user's address, used as the target of every message and call.
     */
    private lateinit var alice: String

    @Before
    fun start() {
        ActivityUtils.getActivityList().forEach { it.finish() } // screens other tests left open
        chat = StubbedChat()
        server = chat.server
        alice = chat.address
        bob = chat.connect()
        befriend(bob, "Bob")
    }

    @After
    fun stop() {
        bob.close()
        chat.stop()
    }

    private fun befriend(peer: ChatPeer, name: String) {
        // Bob is stored as a FriendUser with flag 1 and the peer's real public key.
        runBlocking { DatabaseHolder.getDatabase().friendUserDao().insertFriendUser(FriendUser(peer.address, name, "", peer.publicKey, 1, emptyList(), emptyList(), emptyMap(), "", null)) }
        // Polls until ContactManager reports the display name, so the later steps see the peer
        // under that name.
        waitFor("$name in the contacts") { rootScope.get<ContactManager>().getLocalDisplayName(peer.address) == name }
    }

    /**
     * Delegates to the harness, which polls the condition until it holds and reports what was
     * awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) = chat.waitFor(what, condition)

    private fun send(peer: ChatPeer, content: String) {
        // The content doubles as msgId, so each text a test sends has its own id. Channel type 0
        // matches the channelType the chat intent is expected to carry.
        val message = Biz.Message.newBuilder().setMsgId(content).setChannelType(0).setFrom(peer.address).setTarget(alice)
            .setMsgTypeValue(Biz.MsgType.Text.number).setMsg(Msg.Text.newBuilder().setContent(content).build().toByteString())
            .setDatetime(System.currentTimeMillis()).build()
        // Sent under the SendMsg command with the message event, carrying the message as the body.
        peer.send(Socket.Command.SendMsg.number, Api.Proto.newBuilder().setEvent(Biz.ChannelType.message.number)
            .setBody(message.toByteString()).build().toByteArray())
    }

    /** The text of the notification of [peer]'s chat (its id is the chat's), or null. */
    private fun notified(peer: ChatPeer) = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .getNotification(peer.address.hashCode())?.extras?.getCharSequence("android.text")?.toString()

    @Test
    fun aMessageReceivedWithNoScreenOpenBecomesANotificationWhoseTapOpensTheChat() {
        send(bob, "are you there")

        // Waits for the notification to appear before comparing its text, since delivery happens
        // off the test thread.
        waitFor("the notification") { notified(bob) != null }
        assertEquals("are you there", notified(bob))
        // the tap starts the main screen with the chat's link, which it hands to /biz/deep_link
        val app = RuntimeEnvironment.getApplication()
        // Looks up the same notification by its id, bob.address.hashCode(), to get its content
        // intent.
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(bob.address.hashCode())
        RouterTestSupport.pointAt(app)
        // savedIntent is the Intent inside the notification's PendingIntent, so building
        // MainActivity with it stands in for the tap.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup()
        val link = RouterTestSupport.awaitStarted(app)!!
        Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup()
        // The deep link activity in turn starts the chat screen; this is the intent it started.
        val chat = RouterTestSupport.awaitStarted(app)!!
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        // Compares address and channel type as one pair; channel 0 is the one-to-one chat that
        // send uses.
        assertEquals(bob.address to 0, chat.getStringExtra("address") to chat.extras!!.get("channelType"))
        main.pause().stop().destroy() // the app's activity stack is static
    }

    @Test
    fun noNotificationForTheChatOnScreen() {
        // Carol connects straight to the stub server's URL, so the test waits until the server
        // lists her as online before she sends.
        val carol = ChatPeer(server.url())
        try {
            waitFor("carol online") { server.onlineUsers().contains(carol.address) }
            befriend(carol, "Carol")
            val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
                .putExtra("address", bob.address).putExtra("channelType", 0).putExtra("name", "Bob")
            // setup() drives ChatActivity to resumed, putting bob's chat on screen.
            Robolectric.buildActivity(ChatActivity::class.java, intent).setup()
            send(bob, "seen here")
            // Waiting until bob's message is stored shows it was handled before carol's is sent,
            // so the missing notification for bob cannot be just a delay.
            waitFor("bob's message stored") {
                runBlocking { DatabaseHolder.getDatabase().messageDao().getOlderMessagesWithFocus(bob.address, 0, Long.MAX_VALUE, 20) }.isNotEmpty()
            }
            send(carol, "hi") // carol's chat is not on screen

            waitFor("carol's notification") { notified(carol) != null }
            assertEquals("hi", notified(carol))
            // Bob's message is stored, yet no notification carries his chat's id.
            assertNull(notified(bob))
        } finally {
            carol.close()
        }
    }

    /** The title of the notification of the call [traceId], or null. */
    private fun callNotified(traceId: Long) = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .getNotification(CallNotifier.TAG, traceId.toInt())?.extras?.getCharSequence("android.title")?.toString()

    @Test
    fun aCallBobStartsIsCheckedWithTheServerNotifiedUntilItTimesOutAndAcceptedWithItsRoom() {
        // These lists record the listener callbacks, which arrive on other threads and are polled
        // with waitFor.
        val pending = mutableListOf<Pair<String, RTCTask>>()
        val started = mutableListOf<RTCTask>()
        val ended = mutableListOf<RTCTask>()
        val listener = object : RtcSignalListener {
            override suspend fun onCallPending(caller: String, task: RTCTask) { pending += caller to task }
            override suspend fun onCallStarted(token: String, task: RTCTask, extra: String) { started += task }
            override suspend fun onCallEnded(caller: String, task: RTCTask, reason: Int) { ended += task }
        }
        // listeners is shared through RtcSignalingManager, so the finally block removes this one
        // again.
        RtcSignalingManager.listeners.add(listener)
        try {
            // Example: the arguments 2 and 30 reappear below as rtcType 2 and timeout 30000 ms,
            // which means the seconds are multiplied by 1000.
            val traceId = server.startCall(bob.address, alice, 2, 30)
            waitFor("the pending call") { pending.isNotEmpty() }
            val (caller, task) = pending.single()
            assertEquals(bob.address, caller)
            assertEquals(traceId, task.id)
            assertEquals(2, task.rtcType)
            assertEquals(listOf(alice), task.invitees)
            assertEquals(30000L, task.timeout)
            // The call notification's title is the contact name "Bob" stored by befriend, not his
            // address.
            assertEquals("Bob", callNotified(traceId))

            // nobody answers: after its 30 s the call ends and its notification goes
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            // The looper's clock has only been advanced, so the end callback is still awaited.
            waitFor("the timeout") { ended.isNotEmpty() }
            assertNull(callNotified(traceId))

            // with the call-notify switch off the next call is not notified; its accept brings the room
            WalletCache.put(CALL_NOTIFY_OFF_KEY, true)
            // A second call, with rtcType 1, made while the switch is on.
            val next = server.startCall(bob.address, alice, 1, 30)
            waitFor("the next call") { pending.size == 2 }
            assertNull(callNotified(next))
            // As the assertion below shows, 7 becomes roomId, 1400 becomes sdkAppId, and "sig" and
            // "key" become the signature and privateMapKey.
            RtcSignalingManager.protoFlow.trySend(RTCProto(next, 7, NotifyType.acceptCall.number, "sig", "key", 1400))
            waitFor("the accept") { started.isNotEmpty() }
            assertEquals(listOf(next, 7L, 1400L, "sig", "key"), started.single().let { listOf(it.id, it.roomId.toLong(), it.sdkAppId.toLong(), it.signature, it.privateMapKey) })
            // hung up, so no call is left going
            RtcSignalingManager.protoFlow.trySend(RTCProto(next, 0, NotifyType.stopCall.number))
            // The stop signal ends the accepted call, giving a second onCallEnded.
            waitFor("the hang-up") { ended.size == 2 }
        } finally {
            // WalletCache outlives this test, so the switch is put back to false for later tests.
            WalletCache.put(CALL_NOTIFY_OFF_KEY, false)
            RtcSignalingManager.listeners.remove(listener)
        }
    }

    /** A second call, from Carol, left to time out and stopped while Bob's is pending, leaves Bob's call the one accepted and ended. */
    @Test
    fun aSecondCallTimingOutWhileBobsIsPendingLeavesBobsCallCurrent() {
        // Only the task ids are recorded here, since the assertions only compare which calls were
        // started and ended.
        val pending = mutableListOf<RTCTask>()
        val started = mutableListOf<Long>()
        val ended = mutableListOf<Long>()
        val listener = object : RtcSignalListener {
            override suspend fun onCallPending(caller: String, task: RTCTask) { pending += task }
            override suspend fun onCallStarted(token: String, task: RTCTask, extra: String) { started += task.id }
            override suspend fun onCallEnded(caller: String, task: RTCTask, reason: Int) { ended += task.id }
        }
        val carol = ChatPeer(server.url())
        RtcSignalingManager.listeners.add(listener)
        try {
            // Bob's call gets 60 s, longer than the 10 s idled below, so it stays pending while
            // carol's call passes its time.
            val call = server.startCall(bob.address, alice, 1, 60)
            waitFor("bob's call") { pending.size == 1 }
            // alice is busy: carol's call goes unanswered for its 10 s, then is stopped
            val other = server.startCall(carol.address, alice, 1, 10)
            waitFor("carol's call") { pending.size == 2 }
            // Advances the main looper's clock past carol's 10 s without touching bob's 60 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            // Carol's call is stopped explicitly after its timeout.
            RtcSignalingManager.protoFlow.trySend(RTCProto(other, 0, NotifyType.stopCall.number))
            // bob's call is still the one alice is in: its accept and its stop reach the listeners (and no call is left over)
            RtcSignalingManager.protoFlow.trySend(RTCProto(call, 7, NotifyType.acceptCall.number, "sig", "key", 1400))
            RtcSignalingManager.protoFlow.trySend(RTCProto(call, 0, NotifyType.stopCall.number))
            waitFor("bob's call ended") { call in ended }
            // Each list holds only bob's call, so neither carol's timeout nor her stop reached
            // onCallStarted or onCallEnded.
            assertEquals(listOf(call) to listOf(call), started to ended)
        } finally {
            RtcSignalingManager.listeners.remove(listener)
            carol.close()
        }
    }
}
