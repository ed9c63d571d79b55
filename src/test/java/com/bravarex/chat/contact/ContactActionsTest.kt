/*
 * Robolectric tests of the contact screens against a StubbedChat account. Each test drives the
 * real activities or the contact fragment and waits with chat.waitFor. It then checks two things:
 * the flag bits of the local friend row and the addresses the contract repository lists. Before
 * any click that stores something, chat.settled is called on the screen's model, because a read
 * still running can store the earlier state again and undo the click. A new StubbedChat is made
 * for each test instance and stopped after the test.
 */
package com.bravarex.chat.contact

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.contract2.ContractRepository
import app.storage.DatabaseHolder
import chat.session.LiveSession
import chat.session.LoginController
import com.bravarex.chat.R
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.core.data.po.FriendUser
import com.bravarex.chat.core.data.po.FriendUserPO
import com.bravarex.chat.ui.BlockListActivity
import com.seltavex.architecture.di.rootScope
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

/** Contacts against the chat contract of the stub: add and remove a friend, block and unblock, the lettered friend list. */
@RunWith(RobolectricTestRunner::class)
class ContactActionsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own account and stub server.
     */
    private val chat = StubbedChat()
    private val bob = "1BobAddress"

    @After
    fun stop() = chat.stop()

    /**
     * Returns 0 when Bob has no local row, so a missing row reads as "no FRIEND and no BLOCK bit".
     */
    private fun flag(address: String) = runBlocking { DatabaseHolder.getDatabase().friendUserDao().getFriendUser(address) }?.flag ?: 0

    /** The addresses the contract lists for the user (flags 1 friends, 2 blocked). */
    private fun onContract(flags: Int) = runBlocking {
        // Mapped to friendAddress, so results can be compared with plain address lists.
        rootScope.get<ContractRepository>().getRelativeUserAddress(chat.address, "", flags).map { it.friendAddress }
    }

    /**
     * Builds a new contact page for Bob on every call; later calls show what was stored by earlier
     * ones.
     */
    private fun contactInfo() = Robolectric.buildActivity(ContactInfoActivity::class.java, Intent().putExtra("address", bob)).setup()

    @Test
    fun aFriendAddedOnItsPageAndRemovedOnTheContactPageLeavesTheContract() {
        val add = Robolectric.buildActivity(AddFriendActivity::class.java, Intent().putExtra("address", bob)).setup()
        // The page reads both profiles first (its default greeting names the user).
        chat.waitFor("the page") { add.get().findViewById<android.widget.EditText>(R.id.et_message).hint != null }
        add.get().findViewById<View>(R.id.tv_submit).performClick()
        // The add screen finishes only after the add has gone through, so the checks below run
        // after both stores.
        chat.waitFor("the friend to be added") { add.get().isFinishing }
        assertEquals(listOf(bob), onContract(1))
        assertEquals(FriendUserPO.FRIEND, flag(bob))

        val info = contactInfo()
        // The page hides its add button once it knows Bob is a friend. This also means its first
        // read has arrived.
        chat.waitFor("the friend's page") { info.get().findViewById<View>(R.id.add_friend).visibility == View.GONE }
        // If the page's read ended after the delete, it could store Bob as a friend again.
        chat.settled(info.get().viewModel)
        info.get().findViewById<View>(R.id.delete_friend).performClick()
        // Only the FRIEND bit is checked, because the row itself may remain after the delete.
        chat.waitFor("the friend to go") { flag(bob) and FriendUserPO.FRIEND == 0 }
        assertEquals(emptyList<String>(), onContract(1))
    }

    @Test
    fun aFriendsChatServerIsChosenFromTheUsersServersOnItsPageAndShowsWhenItOpensAgain() {
        val app = RuntimeEnvironment.getApplication()
        RouterTestSupport.pointAt(app)
        // the session keeps the user's server groups as the contract lists them
        val session = LiveSession(rootScope.get<LoginController>().current.value!!)
        loadKoinModules(module(override = true) { single<LoginController> { session } })
        // Both groups point at the same stub URL; only their names tell them apart in the checks.
        chat.server.addChatServer(chat.address, "home", chat.server.url())
        chat.server.addChatServer(chat.address, "work", chat.server.url())
        // Bob is made a friend on the contract directly, so the page opens with the server row
        // shown.
        runBlocking { rootScope.get<ContractRepository>().addFriends(listOf(bob), emptyList(), "") }
        val serverName = { info: ContactInfoActivity -> info.findViewById<TextView>(R.id.tv_server_name).text.toString() }
        // picks the user's server at [row] on the friend's page and returns it
        val choose = { info: ContactInfoActivity, row: Int ->
            chat.waitFor("the friend's server row") { info.findViewById<View>(R.id.ll_server_group).isShown }
            chat.settled(info.viewModel)
            info.findViewById<View>(R.id.ll_server_group).performClick()
            val intent = RouterTestSupport.awaitStarted(app)!!
            val choose = Robolectric.buildActivity(ChooseServerGroupActivity::class.java, intent).setup().get()
            val rows = choose.findViewById<RecyclerView>(R.id.rv_server_group)
            chat.waitFor("the user's servers") { chat.rows<ServerGroupInfo>(rows).size == 2 }
            val server = chat.rows<ServerGroupInfo>(rows)[row]
            rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            shadowOf(info).receiveResult(intent, shadowOf(choose).resultCode, shadowOf(choose).resultIntent)
            chat.settled(info.viewModel)
            server
        }
        // single() requires exactly one friend on the contract, which is Bob; the result is his
        // group ids.
        val onContract = { runBlocking { rootScope.get<ContractRepository>().getRelativeUserAddress(chat.address, "", 1) }.single().groups }

        // Row 0 is "home" because it was added first.
        val home = choose(contactInfo().get(), 0)
        assertEquals("home", home.name)
        chat.waitFor("the friend's server on the contract") { onContract() == listOf(home.id) }
        // the page opened again shows it
        val again = contactInfo().get()
        chat.waitFor("the chosen server on the page") { serverName(again) == "home" }

        // a second choice replaces it, on the contract and on the page once the contract has it
        val work = choose(again, 1)
        chat.waitFor("the second choice on the page") { serverName(again) == "work" }
        // The list is exactly [work.id], so the second choice replaces the first rather than being
        // added to it.
        assertEquals(listOf(work.id), onContract())
        val third = contactInfo().get()
        chat.waitFor("the second choice on the page opened again") { serverName(third) == "work" }
    }

    @Test
    fun aStrangersPageShowsHisName() {
        // The nickname exists only on the stub, so the page can only show it by reading the stub.
        chat.server.setProfileField(bob, "nickname", "Bob")
        val info = contactInfo().get()
        chat.waitFor("his name") { info.findViewById<TextView>(R.id.tv_name).text.toString() == "Bob" }
        // he is not stored, and shows as no friend
        assertEquals(null, runBlocking { DatabaseHolder.getDatabase().friendUserDao().getFriendUser(bob) })
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.add_friend).visibility)
    }

    @Test
    fun aBlockedUserIsOnTheBlockListUntilUnblocked() {
        val info = contactInfo()
        chat.settled(info.get().viewModel)
        info.get().findViewById<View>(R.id.ll_block).performClick()
        // Waits for both the stored BLOCK bit and the page hiding the block switch, so the page
        // has caught up before the list is opened.
        chat.waitFor("the block") { flag(bob) and FriendUserPO.BLOCK != 0 && info.get().findViewById<View>(R.id.sl_block).visibility == View.GONE }
        assertEquals(listOf(bob), onContract(2))

        val list = Robolectric.buildActivity(BlockListActivity::class.java).setup()
        val rows = list.get().findViewById<RecyclerView>(R.id.rv_friends)
        chat.waitFor("the block list") { chat.rows<FriendUser>(rows).map { it.address } == listOf(bob) }

        // Both the list fragment's model and the page's model are settled. Without this, either
        // read finishing after the unblock could store Bob as blocked again.
        chat.settled(list.get().supportFragmentManager.fragments.filterIsInstance<UserListFragment>().single().viewModel)
        chat.settled(info.get().viewModel)
        info.get().findViewById<View>(R.id.ll_remove_black).performClick()
        // Clearing the BLOCK bit on the local row is the signal that the unblock has been stored.
        chat.waitFor("the unblock") { flag(bob) and FriendUserPO.BLOCK == 0 }
        assertEquals(emptyList<String>(), onContract(2))
    }

    @Test
    fun theContactTabListsTheFriendsByLetterWithOneHeaderALetter() {
        // Sorting ignores case and puts names not starting with a letter last. That gives Ann,
        // Bea, bob, Zoe, 9lives, with headers A, B, Z and #. "bob" shares the B header with "Bea",
        // so only four headers show.
        val names = mapOf("1Zoe" to "Zoe", "1Bob" to "bob", "1Ann" to "Ann", "1Bea" to "Bea", "1Num" to "9lives")
        names.forEach { (address, name) -> chat.server.setProfileField(address, "nickname", name) }
        runBlocking { rootScope.get<ContractRepository>().addFriends(names.keys.toList(), emptyList(), "") }
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, com.bravarex.chat.ui.ContactFragment()).commitNow()
        // The fragment's view may not be laid out yet, so the lookup is nullable until the five
        // rows appear.
        chat.waitFor("the friends") { host.findViewById<RecyclerView?>(R.id.rv_friends)?.let { chat.rows<FriendUser>(it).size } == 5 }
        val list = host.findViewById<RecyclerView>(R.id.rv_friends)
        assertEquals(listOf("Ann", "Bea", "bob", "Zoe", "9lives"), chat.rows<FriendUser>(list).map { it.displayName })
        // A row fills the list here, so each is scrolled to before it is read.
        val headers = (0 until 5).map { list.scrollToPosition(it); chat.rows<FriendUser>(list); list.findViewHolderForAdapterPosition(it)!!.itemView }
            .map { it.findViewById<android.widget.TextView>(R.id.tag) }.filter { it.visibility == View.VISIBLE }.map { it.text.toString() }
        assertEquals(listOf("A", "B", "Z", "#"), headers)
    }
}
