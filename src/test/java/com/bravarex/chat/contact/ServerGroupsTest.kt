/*
 * Tests the user's chat server groups, stored on the contract, and the server chooser shown before
 * login. The init block swaps in a LiveSession, points the router and adds a "default" group on
 * the stub. The manage helper opens the management screen and waits for its rows. The submit
 * helper builds the routed edit screen, runs an action on it, waits for it to finish and passes
 * its result code back. Each check compares the list rows with what the contract lists.
 */
package com.bravarex.chat.contact

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.chat.logic.DomainManager
import app.contract2.ContractRepository
import chat.session.LoginController
import chat.session.LiveSession
import com.bravarex.chat.R
import com.bravarex.chat.biz.db.AppDatabase
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.core.data.bean.ServerNode
import com.bravarex.chat.login.ChooseLoginActivity
import com.bravarex.chat.login.EditServerActivity
import com.seltavex.architecture.di.rootScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import router.RouterTestSupport

/** The user's chat server groups: added, edited and deleted on the server management screen (stored on the chat contract), and a server chosen before login. */
@RunWith(RobolectricTestRunner::class)
class ServerGroupsTest {

    private val chat = StubbedChat()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Properties and init blocks run in declaration order, so chat has already restarted Koin when
     * this block resolves the LoginController.
     */
    init {
        val session = LiveSession(rootScope.get<LoginController>().current.value!!)
        loadKoinModules(module(override = true) { single<LoginController> { session } })
        RouterTestSupport.pointAt(app)
        // The user's first (default) chat server.
        chat.server.addChatServer(chat.address, "default", chat.server.url())
    }

    @After
    fun stop() = chat.stop()

    /**
     * Name and value pairs, so each check covers both the group's name and its address.
     */
    private fun onContract() = runBlocking { rootScope.get<ContractRepository>().getServerGroup() }.map { it.name to it.value }

    /** The server management screen as SelectGroupServerFragment opens it, with its chat server rows. */
    private fun manage(count: Int = 1): Pair<ActivityController<ServerManagementActivity>, RecyclerView> {
        val manage = Robolectric.buildActivity(ServerManagementActivity::class.java, Intent(app, ServerManagementActivity::class.java)).setup()
        lateinit var rows: RecyclerView
        // Waits until the list shows [count] rows, saving the list into rows along the way.
        chat.waitFor("the default server") { manage.get().findViewById<RecyclerView?>(R.id.rv_server_group)?.also { rows = it }?.let { chat.rows<ServerGroupInfo>(it).size } == count }
        return manage to rows
    }

    /** The group (or [type]) screen [manage] started, filled with [name] and [address] and submitted; its result goes back to [manage]. */
    private fun submit(manage: Activity, name: String, address: String, type: Class<out Activity> = EditServerGroupActivity::class.java, act: (Activity) -> Unit = {
        it.findViewById<EditText>(R.id.et_name).setText(name)
        it.findViewById<EditText>(R.id.et_address).setText(address)
        it.findViewById<View>(R.id.tv_submit).performClick()
    }): Activity {
        // The screen to fill is the one the router last started from [manage], built here from its
        // intent.
        val intent = RouterTestSupport.awaitStarted(app)!!
        val screen = Robolectric.buildActivity(type, intent).setup().get()
        act(screen)
        chat.waitFor("the group screen to close") { screen.isFinishing }
        // Only the result code goes back; the manage screen receives the result with a null
        // intent.
        shadowOf(manage).receiveResult(intent, shadowOf(screen).resultCode, null)
        return screen
    }

    /** Row [i] of [rows], scrolled to (a row fills the list). */
    private fun row(rows: RecyclerView, i: Int): View {
        rows.scrollToPosition(i)
        // Lays the list out, so the holder for row [i] exists after the scroll.
        chat.rows<Any>(rows)
        return rows.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun names(rows: RecyclerView) = chat.rows<ServerGroupInfo>(rows).map { it.name }

    @Test
    fun aGroupAddedOnTheManageScreenIsOnTheContractAndListed() {
        val (manage, rows) = manage()
        // The title bar's right text opens the screen that adds a group.
        manage.get().findViewById<View>(R.id.ctb_right_text).performClick()
        submit(manage.get(), "home", "http://127.0.0.1:8081")
        assertEquals(app.getString(R.string.chat_tip_add_server_group_success), ShadowToast.getTextOfLatestToast())
        chat.waitFor("the new row") { names(rows) == listOf("default", "home") }
        assertEquals(listOf("default" to chat.server.url(), "home" to "http://127.0.0.1:8081"), onContract())
        // The typed address is kept in the address history of the group screen.
        val db: AppDatabase = rootScope.get()
        // The address history is kept in the local database, not on the contract.
        assertEquals(listOf("home" to "http://127.0.0.1:8081"), runBlocking { db.bannerDao().getServerHistory(1) }.map { it.name to it.address })
    }

    @Test
    fun aGroupIsEditedAndDeletedFromItsRowButTheDefaultOneStays() {
        // Added on the stub before the screen opens, so the screen starts with two rows.
        chat.server.addChatServer(chat.address, "home", "http://127.0.0.1:8081")
        val (manage, rows) = manage(2)
        assertEquals(listOf("default", "home"), names(rows))

        // Clicking a row opens the edit screen for that group.
        row(rows, 1).performClick()
        submit(manage.get(), "office", "https://127.0.0.1:8443")
        assertEquals(app.getString(R.string.chat_tip_edit_server_group_success), ShadowToast.getTextOfLatestToast())
        chat.waitFor("the edited row") { names(rows) == listOf("default", "office") }
        assertEquals(listOf("default" to chat.server.url(), "office" to "https://127.0.0.1:8443"), onContract())

        // The default group (the first row) is not deleted.
        row(rows, 0).performClick()
        // The delete is refused, so the screen is finished by hand to let submit's wait end.
        submit(manage.get(), "", "") { it.findViewById<View>(R.id.ctb_right_text).performClick(); it.finish() }
        assertEquals(app.getString(R.string.chat_tip_cant_del_default_server), ShadowToast.getTextOfLatestToast())

        row(rows, 1).performClick()
        submit(manage.get(), "", "") {
            it.findViewById<View>(R.id.ctb_right_text).performClick()
            // The delete opens a confirm dialog; its right button confirms.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_right).performClick()
        }
        assertEquals(app.getString(R.string.chat_tip_del_server_group_success), ShadowToast.getTextOfLatestToast())
        // The deleted group leaves the list, and the contract check below shows it is gone there
        // too.
        chat.waitFor("the row to go") { names(rows) == listOf("default") }
        assertEquals(listOf("default" to chat.server.url()), onContract())
    }

    @Test
    fun aChatServerAddedBeforeLoginIsListedAndOnceChosenIsTheOneTheLoginUses() {
        // The node discovery the app's settings name, read at its start.
        rootScope.get<RetrofitUrlManager>().putDomain("CENTRALIZED", chat.server.url())
        val login = Robolectric.buildActivity(ChooseLoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.choose_server).performClick()
        // The chooser's class is taken from the routed intent's component name and built from
        // that.
        val choose = Robolectric.buildActivity(Class.forName(RouterTestSupport.awaitStarted(app)!!.component!!.className) as Class<Activity>).setup().get()
        // the screen lays the list out with room for its rows
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertTrue(choose.findViewById<RecyclerView>(R.id.rv_node).height > 0)
        lateinit var rows: RecyclerView
        // At first the list holds a single node, the stub that discovery returned.
        chat.waitFor("the chat server") { choose.findViewById<RecyclerView?>(R.id.rv_node)?.also { rows = it }?.let { chat.rows<ServerNode.Node>(it).size } == 1 }
        // the title bar's Add, on the chat servers' tab
        choose.findViewById<View>(R.id.ctb_right_text).performClick()
        submit(choose, "home", "http://127.0.0.1:8081", EditServerActivity::class.java)
        chat.waitFor("the added server") { chat.rows<ServerNode.Node>(rows).size == 2 }
        // The node that was added comes after the discovered one.
        assertEquals(listOf(chat.server.url(), "http://127.0.0.1:8081"), chat.rows<ServerNode.Node>(rows).map { it.address })
        row(rows, 1).performClick()
        // Choosing a node sets DomainManager.chatUrl to its address and marks that node as
        // selected.
        assertEquals("http://127.0.0.1:8081", DomainManager.chatUrl)
        assertTrue(chat.rows<ServerNode.Node>(rows)[1].selected)
    }
}
