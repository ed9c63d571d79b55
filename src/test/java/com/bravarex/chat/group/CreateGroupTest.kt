/*
 * Runs the app's core, main and business Koin modules against a stub ChatServer, with the
 * logged-in session replaced by a TestSession for a freshly generated wallet key. The server URL
 * is published through a system property and ChatConstants before Koin starts. The server is then
 * added to the contract's server list through ModifyServerGroupContinuation, and a friend row is
 * inserted with raw SQL. The create screen's two RecyclerViews are driven by clicks, and the
 * resulting group is read back from the database and opened in GroupInfoActivity. stop closes the
 * AppDatabase, Koin, the server and the DatabaseHolder database, in that order.
 */
package com.bravarex.chat.group

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.session.data.ServerConfig
import app.contract2.ContractRepository
import app.contract2.ModifyServerGroupContinuation
import app.storage.ChatConstants
import app.storage.DatabaseHolder
import chat.session.LoginController
import chat.session.TestSession
import chat.session.UserInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bravarex.chat.R
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.biz.db.AppDatabase
import com.bravarex.chat.biz.di.BusinessInjector
import com.bravarex.chat.core.di.CoreInjector
import com.bravarex.chat.di.MainInjector
import com.seltavex.architecture.di.rootScope
import com.seltavex.architecture.ext.bytes2Hex
import kotlinx.coroutines.runBlocking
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
import router.RouterTestSupport
import stubserver.ChatServer
import walletapi.Walletapi

/**
 * Creating a group: the logged-in user opens the create-group screen as the account page does (no
 * extras), picks the chat server, ticks a friend and confirms; the chat server creates the group
 * and the chat database holds it with its members.
 */
@RunWith(RobolectricTestRunner::class)
class CreateGroupTest {

    /**
     * A new stub server per test; its URL is only known once start has run.
     */
    private lateinit var server: ChatServer

    @Before
    fun start() {
        server = ChatServer(false)
        server.start(0)
        // Koin is started later, in the test body, so modules built then already see this URL.
        System.setProperty("chat.serverUrl", server.url())
        ChatConstants.defaultChatUrl = server.url()
    }

    @After
    fun stop() {
        // runCatching lets teardown continue if the AppDatabase lookup or close throws.
        runCatching { rootScope.get<AppDatabase>().close() }
        stopKoin()
        server.stop()
        DatabaseHolder.opened?.close()
        DatabaseHolder.opened = null
    }

    private fun waitFor(what: String, condition: () -> Boolean) = RouterTestSupport.waitFor(what, condition = condition)

    @Test
    fun aGroupCreatedWithAFriendIsOnTheServerAndInTheChatDatabase() {
        val wallet = Walletapi.newWalletFromMnemonic_v2(Walletapi.TypeBtyString, Walletapi.newMnemonicString(1, 128))
        val publicKey = wallet.newKeyPub(0).bytes2Hex()
        // The address is derived from the same public key, so the key, the address and the session
        // user all agree.
        val address = Walletapi.pubToAddress_v2(Walletapi.TypeBtyString, wallet.newKeyPub(0))
        val privateKey = wallet.newKeyPriv(0).bytes2Hex()
        // ServerConfig gets the keys before Koin starts and before the screen signs anything.
        ServerConfig.getInstance().setKeys(publicKey, privateKey, address)
        val session = TestSession(UserInfo(address, "alice", "", publicKey, null, null, emptyList(), emptyMap()))
        // Stops any earlier Koin, because startKoin throws when one is already running.
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // override = true lets the TestSession replace any LoginController already declared by
            // the other modules.
            modules(CoreInjector().inject(), MainInjector().inject(), BusinessInjector().inject(), module(override = true) {
                single<LoginController> { session }
            })
        }
        // The user's chat server, in the contract's server list (as the server screen adds it), and a friend.
        runBlocking {
            val repository = rootScope.get<ContractRepository>()
            // Records the stub server as the user's server group, which the create screen lists
            // below.
            repository.transaction.runInTransaction(ModifyServerGroupContinuation(repository, listOf(ServerGroupInfo("", 1, "home", server.url())))).data()
        }
        // The raw insert is positional, so its ten values must follow friend_user's column order:
        // address, name, then flag 1 in the fifth column.
        DatabaseHolder.getDatabase().openHelper.writableDatabase.execSQL(
            "INSERT INTO friend_user VALUES (?, ?, '', '', ?, '[]', '[]', '{}', '', '')", arrayOf<Any>("1BobAddress", "Bob", 1)
        )

        val controller = Robolectric.buildActivity(CreateInviteGroupActivity::class.java).setup()
        val screen = controller.get()
        val servers = screen.findViewById<RecyclerView>(R.id.rv_server_group)
        // Waits for exactly one server, the one recorded above.
        waitFor("the server list") { (servers.adapter as BaseQuickAdapter<*, *>).data.size == 1 }
        // RecyclerView creates view holders only during layout; without measure and layout,
        // findViewHolderForAdapterPosition(0) would return null.
        servers.measure(0, 0)
        servers.layout(0, 0, 1080, 1920)
        servers.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Runs the work the click queued on the main looper, so the friend list can load.
        shadowOf(Looper.getMainLooper()).idle()

        val friends = screen.findViewById<RecyclerView>(R.id.rv_friends)
        waitFor("the friends") { (friends.adapter as BaseQuickAdapter<*, *>).data.size == 1 }
        friends.measure(0, 0)
        friends.layout(0, 0, 1080, 1920)
        // The selection is made on the row's CheckBox, not on the row itself.
        friends.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.cb_select).performClick()
        screen.findViewById<View>(R.id.tv_submit).performClick()
        // Finishing is the screen's signal that the group was created.
        waitFor("the screen to close") { screen.isFinishing }

        // Destroys the create screen before the stored group is checked.
        controller.pause().stop().destroy()

        // The group the server made is stored, owned by the user; its info screen loads the members.
        val db = DatabaseHolder.getDatabase()
        // single() also checks that exactly one group with flag 1 was stored.
        val group = runBlocking { db.groupDao.getGroupsByFlag(1) }!!.single()
        assertEquals(address, group.owner?.address)
        val info = Robolectric.buildActivity(GroupInfoActivity::class.java, Intent().putExtra("groupId", group.gid)).setup()
        waitFor("the members") { runBlocking { db.groupUserDao.getGroupUser(group.gid, "1BobAddress") } != null }
        // The creator is stored with role 2, unlike the invited friend.
        assertEquals(2, runBlocking { db.groupUserDao.getGroupUser(group.gid, address) }?.role)
        val members = info.get().findViewById<RecyclerView>(R.id.rv_member)
        // both members, then the invite and remove cells (the owner may remove)
        waitFor("the member preview") { (members.adapter as BaseQuickAdapter<*, *>).data.size == 4 }
        // Destroys the info screen so it does not stay on the static activity stack for later
        // tests.
        info.pause().stop().destroy()
    }
}
