package com.bravarex.chat.device

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import app.net.connection.ConfirmCallbackHub
import app.rtc.signal.RtcSignalListener
import app.rtc.signal.RtcSignalingManager
import app.session.data.ServerConfig
import app.storage.ChatConstants
import app.storage.DatabaseHolder
import chat.session.LoginController
import chat.session.TestSession
import chat.session.UserInfo
import com.bravarex.chat.core.di.CoreInjector
import com.bravarex.chat.core.rtc.data.RTCTask
import com.bravarex.chat.core.service.CoreServiceImpl
import com.bravarex.chat.core.service.MessageService
import com.bravarex.chat.di.MainInjector
import com.seltavex.architecture.Arch
import com.seltavex.architecture.di.rootScope
import com.seltavex.architecture.ext.bytes2Hex
import jalvatra.biz.Biz
import jalvatra.biz.msg.Msg
import jalvatra.proto.Api
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import proto.ApiProtoHandler
import stubserver.ChatServer
import stubserver.ChatServerAccess
import walletapi.Walletapi

/**
 * The user is connected to the chat server with no screen open (the app in the background): a
 * message a friend sends becomes a notification, and a call the friend starts is checked with the
 * server's check-call and handed to the call listeners.
 */
@RunWith(RobolectricTestRunner::class)
class PushAndCallTest {

    private lateinit var server: ChatServer
    private lateinit var address: String

    @Before
    fun start() {
        server = ChatServer(false)
        server.start(0)
        System.setProperty("chat.serverUrl", server.url())
        ChatConstants.defaultChatUrl = server.url()
        Arch.init(RuntimeEnvironment.getApplication(), false)
        val app = RuntimeEnvironment.getApplication()
        val wallet = Walletapi.newWalletFromMnemonic_v2(Walletapi.TypeBtyString, Walletapi.newMnemonicString(1, 128))
        val publicKey = wallet.newKeyPub(0).bytes2Hex()
        address = Walletapi.pubToAddress_v2(Walletapi.TypeBtyString, wallet.newKeyPub(0))
        ServerConfig.getInstance().setKeys(publicKey, wallet.newKeyPriv(0).bytes2Hex(), address)
        val session = object : TestSession(UserInfo(address, "alice", "", publicKey, null, null, emptyList(), emptyMap())) {
            override fun getToken(): String? = null // the socket's token is the core service's
        }
        val core = CoreServiceImpl()
        val sign = Interceptor { it.proceed(it.request().newBuilder().header("Signature", core.getDeviceId()).build()) }
        stopKoin()
        startKoin {
            androidContext(app)
            modules(CoreInjector().inject(), MainInjector().inject(), module(override = true) {
                single<LoginController> { session }
                single<OkHttpClient> { CoreInjector.createClient(CoreInjector(), get(), null, null, sign) }
            })
        }
        core.init(app)
        rootScope.get<ApiProtoHandler>().coreServiceLazy = lazyOf(core)
        DatabaseHolder.getDatabase().openHelper.writableDatabase.execSQL(
            "INSERT INTO friend_user VALUES (?, ?, '', '', ?, '[]', '[]', '{}', '', '')", arrayOf<Any>("1BobAddress", "Bob", 1)
        )
        Robolectric.buildService(MessageService::class.java).create().startCommand(0, 1)
        waitFor("the server to accept the auth") { server.onlineUsers().contains(address) }
    }

    @After
    fun stop() {
        runCatching { rootScope.get<ConfirmCallbackHub>().closeAll() }
        stopKoin()
        server.stop()
        DatabaseHolder.opened?.close()
        DatabaseHolder.opened = null
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    @Test
    fun aMessageReceivedInTheBackgroundBecomesANotification() {
        val text = Msg.Text.newBuilder().setContent("are you there").build()
        val message = Biz.Message.newBuilder().setMsgId("b-1").setChannelType(0).setFrom("1BobAddress").setTarget(address)
            .setMsgTypeValue(Biz.MsgType.Text.number).setMsg(text.toByteString()).build()
        ChatServerAccess.send(server, "1BobAddress",
            Api.Proto.newBuilder().setEvent(Biz.ChannelType.message.number).setBody(message.toByteString()).build())

        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitFor("the notification") { manager.allNotifications.isNotEmpty() }
        val shown = manager.allNotifications.single()
        assertEquals("Bob", shown.extras.getCharSequence("android.title").toString())
        assertEquals("are you there", shown.extras.getCharSequence("android.text").toString())
    }

    @Test
    fun aCallAFriendStartsIsCheckedWithTheServerAndPending() {
        val pending = mutableListOf<Pair<String, RTCTask>>()
        val listener = object : RtcSignalListener {
            override suspend fun onCallPending(caller: String, task: RTCTask) { pending += caller to task }
            override suspend fun onCallStarted(token: String, task: RTCTask, extra: String) {}
            override suspend fun onCallEnded(caller: String, task: RTCTask, reason: Int) {}
        }
        RtcSignalingManager.listeners.add(listener)
        try {
            val traceId = server.startCall("1BobAddress", address, 2, 30)
            waitFor("the pending call") { pending.isNotEmpty() }
            val (caller, task) = pending.single()
            assertEquals("1BobAddress", caller)
            assertEquals(traceId, task.id)
            assertEquals(2, task.rtcType)
            assertEquals(30000L, task.timeout)
        } finally {
            RtcSignalingManager.listeners.remove(listener)
        }
    }
}
