package com.bravarex.chat.contact

import androidx.recyclerview.widget.RecyclerView
import app.session.data.ServerConfig
import app.storage.ChatConstants
import app.storage.DatabaseHolder
import chat.session.LoginController
import chat.session.TestSession
import chat.session.UserInfo
import com.bravarex.chat.biz.db.AppDatabase
import com.bravarex.chat.biz.di.BusinessInjector
import com.bravarex.chat.core.di.CoreInjector
import com.bravarex.chat.core.service.CoreServiceImpl
import com.bravarex.chat.core.service.MessageService
import com.bravarex.chat.di.MainInjector
import com.chad.library.adapter.base.BaseQuickAdapter
import com.seltavex.architecture.di.rootScope
import com.seltavex.architecture.ext.bytes2Hex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import proto.ApiProtoHandler
import router.RouterTestSupport
import stubserver.ChatPeer
import stubserver.ChatServer
import walletapi.Walletapi

/** A logged-in user (a fresh account) against a chat server stub, with the app's Koin modules, as CreateGroupTest sets it up. */
class StubbedChat {
    val server = ChatServer(false).apply { start(0) }
    val address: String
    private val core = CoreServiceImpl()

    init {
        System.setProperty("chat.serverUrl", server.url())
        ChatConstants.defaultChatUrl = server.url()
        val wallet = Walletapi.newWalletFromMnemonic_v2(Walletapi.TypeBtyString, Walletapi.newMnemonicString(1, 128))
        address = Walletapi.pubToAddress_v2(Walletapi.TypeBtyString, wallet.newKeyPub(0))
        ServerConfig.getInstance().setKeys(wallet.newKeyPub(0).bytes2Hex(), wallet.newKeyPriv(0).bytes2Hex(), address)
        val session = TestSession(UserInfo(address, "alice", "", wallet.newKeyPub(0).bytes2Hex(), null, null, emptyList(), emptyMap()))
        // the core service signs the app's HTTP calls as this test's user
        RouterTestSupport.renewProvider(CoreServiceImpl::class.java)
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(CoreInjector().inject(), MainInjector().inject(), BusinessInjector().inject(), module(override = true) {
                single<LoginController> { session }
            })
        }
    }

    /** Puts the user online on the socket as the app does (core service, MessageService) and a second account, returned, beside him. */
    fun connect(): ChatPeer {
        core.init(RuntimeEnvironment.getApplication())
        rootScope.get<ApiProtoHandler>().coreServiceLazy = lazyOf(core)
        Robolectric.buildService(MessageService::class.java).create().startCommand(0, 1)
        val peer = ChatPeer(server.url())
        waitFor("both online") { server.onlineUsers().containsAll(listOf(address, peer.address)) }
        return peer
    }

    fun stop() {
        runCatching { rootScope.get<AppDatabase>().close() }
        stopKoin()
        server.stop()
        DatabaseHolder.opened?.close()
        DatabaseHolder.opened = null
    }

    fun waitFor(what: String, condition: () -> Boolean) = RouterTestSupport.waitFor(what, condition = condition)

    /**
     * Waits for the reads and stores of a screen's [model] to end: a page, or the block list, stores the member or
     * friend again from a read with what was stored as it began, so an action crossing it is undone.
     */
    fun settled(model: CoroutineScope) = waitFor("the screen's reads") { model.coroutineContext.job.children.none() }

    /** The rows of [list]'s adapter, laid out so their views exist. */
    @Suppress("UNCHECKED_CAST")
    fun <T> rows(list: RecyclerView): List<T> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (list.adapter as BaseQuickAdapter<T, *>).data
    }
}
