/*
 * The test starts a chat server on loopback, derives a key pair and address from a new mnemonic,
 * and restarts Koin with CoreInjector's modules plus a session for that user. It then registers a
 * confirm listener, hands a CoreServiceImpl to ApiProtoHandler, starts MessageService so that the
 * user connects and authenticates, and sends a text frame through ConfirmCallbackHub. The keys and
 * the device token are set before the token is taken from getDeviceId(). The listener is
 * registered before the send, so the ack can be matched against the identifier that send returns.
 */
package com.bravarex.chat.core.service

import android.os.Bundle
import app.chat.listener.MessageListener
import app.chat.message.MessageType
import app.net.MessageUtils
import app.net.connection.ConfirmCallbackHub
import app.session.data.ServerConfig
import app.storage.ChatConstants
import chat.session.LoginController
import chat.session.TestSession
import chat.session.UserInfo
import chat33.comet.Socket
import com.bravarex.chat.core.di.CoreInjector
import com.seltavex.architecture.Arch
import com.seltavex.architecture.di.rootScope
import com.seltavex.architecture.ext.bytes2Hex
import jalvatra.biz.Biz
import jalvatra.biz.msg.Msg
import jalvatra.proto.Api
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preference.AppPreference
import proto.ApiProtoHandler
import router.RouterTestSupport
import stubserver.ChatServer
import stubserver.ChatServerAccess
import walletapi.Walletapi
import java.util.concurrent.CopyOnWriteArrayList

/**
 * "Connect and send": a user made from a mnemonic, the chat server on loopback, the app's socket
 * pointed at it through ChatConstants (the "chat.serverUrl" setting). MessageService opens the
 * connection, ApiProtoHandler authenticates with CoreServiceImpl's signed token and AuthExt, a text
 * message goes out through the connection manager, and the server's ack reaches the confirm
 * callbacks with the message's logId.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectAndSendTest {

    /**
     * A new server is created in start() for every test.
     */
    private lateinit var server: ChatServer

    /** The socket test's session has no token. */
    private class Session(user: UserInfo) : TestSession(user) {
        override fun getToken(): String? = null
    }

    @Before
    fun start() {
        server = ChatServer(false)
        server.start(0)
        // The server's URL goes both into the "chat.serverUrl" system property and into
        // ChatConstants.defaultChatUrl, before Arch.init runs.
        System.setProperty("chat.serverUrl", server.url())
        ChatConstants.defaultChatUrl = server.url()
        Arch.init(RuntimeEnvironment.getApplication(), false)
    }

    @After
    fun stop() {
        // If the test failed before Koin could supply a ConfirmCallbackHub, the lookup throws.
        // runCatching ignores that so Koin and the server still stop.
        runCatching { rootScope.get<ConfirmCallbackHub>().closeAll() }
        stopKoin()
        server.stop()
    }

    private fun waitFor(what: String, condition: () -> Boolean) = RouterTestSupport.waitFor(what, condition = condition)

    @Test
    fun loggedInUserConnectsAuthenticatesSendsAndGetsTheAck() {
        val app = RuntimeEnvironment.getApplication()
        val mnemonic = Walletapi.newMnemonicString(1, 128)
        val wallet = Walletapi.newWalletFromMnemonic_v2(Walletapi.TypeBtyString, mnemonic)
        val privateKey = wallet.newKeyPriv(0).bytes2Hex()
        val publicKey = wallet.newKeyPub(0).bytes2Hex()
        // The private key, public key and address all come from key index 0 of this one wallet.
        val address = Walletapi.pubToAddress_v2(Walletapi.TypeBtyString, wallet.newKeyPub(0))
        ServerConfig.getInstance().setKeys(publicKey, privateKey, address)
        AppPreference.deviceToken = "token-1"
        val session = Session(UserInfo(address, "alice", "", publicKey, null, null, emptyList(), emptyMap()))

        stopKoin() // the test's own session replaces the app's Koin
        startKoin {
            androidContext(app)
            // The later module has override = true, so its LoginController replaces CoreInjector's
            // with the test's session.
            modules(CoreInjector().inject(), module(override = true) { single<LoginController> { session } })
        }
        // A CopyOnWriteArrayList allows the callback to add entries on another thread while
        // waitFor reads the list.
        val confirmations = CopyOnWriteArrayList<Triple<String?, MessageType, Bundle?>>()
        // The bound object is declared as a List, and the cast to MutableList depends on it
        // actually being mutable.
        @Suppress("UNCHECKED_CAST")
        (rootScope.get<List<MessageListener>>(named("ConfirmCallback")) as MutableList<MessageListener>).add(
            object : MessageListener {
                override fun onMessageConfirm(seqIdentifier: String?, type: MessageType, extra: Bundle?) {
                    confirmations += Triple(seqIdentifier, type, extra)
                }
            })
        val core = CoreServiceImpl()
        core.init(app)
        // lazyOf hands ApiProtoHandler this already initialised instance, so authentication uses
        // it.
        rootScope.get<ApiProtoHandler>().coreServiceLazy = lazyOf(core)

        // The token CoreServiceImpl signs is the one the server checks.
        val token = core.getDeviceId()
        // ChatServerAccess.checkToken returns the address the token was signed for, and it must
        // equal the wallet's address.
        assertEquals(address, ChatServerAccess.checkToken(token))

        // MessageService connects the logged-in user to the chat server (none of its own: the default).
        Robolectric.buildService(MessageService::class.java).create().startCommand(0, 1)
        // The address appears among the server's online users only after authentication has
        // succeeded.
        waitFor("the server to accept the auth") { server.onlineUsers().contains(address) }

        val text = Msg.Text.newBuilder().setContent("hello bob").build()
        val message = Biz.Message.newBuilder()
            .setMsgId("m-1").setChannelType(0).setFrom(address).setTarget("1BobAddress")
            .setMsgTypeValue(Biz.MsgType.Text.number).setMsg(text.toByteString())
            .setDatetime(System.currentTimeMillis()).build()
        // The Biz.Message travels as the body of an Api.Proto whose event is the message channel
        // type.
        val proto = Api.Proto.newBuilder().setEvent(Biz.ChannelType.message.number).setBody(message.toByteString()).build()
        val hub = rootScope.get<ConfirmCallbackHub>()
        val identifier = hub.send(
            ChatConstants.socketUrl(server.url()), proto.toByteArray(),
            MessageUtils.createOptionsBundle(Socket.Command.SendMsg.number, 0, true)
        )
        // A null identifier means the socket did not accept the frame, and no ack could then be
        // matched.
        assertNotNull("the socket did not take the frame", identifier)
        waitFor("the ack") { confirmations.any { it.first == identifier } }
        val confirmed = confirmations.first { it.first == identifier }
        assertEquals(MessageType.SUCCESS, confirmed.second)
        // The bundle's "data" bytes hold another Api.Proto, and its body parses as a
        // Biz.SendMsgAck.
        val ack = Biz.SendMsgAck.parseFrom(Api.Proto.parseFrom(confirmed.third!!.getByteArray("data")).body)
        // The ack carries the logId the server gave the message. The test requires it to be above
        // 1000.
        assertTrue("logId ${ack.logId}", ack.logId > 1000)
        assertTrue(ack.datetime > 0)
    }
}
