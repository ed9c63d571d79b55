/*
 * Tests for the chats tab of MainActivity. start() seeds the chat database with two friends, one
 * group and three recent sessions, starts the activity and waits until the list shows all three
 * rows. The tests then read rows and badges, switch sub-tabs, call the session list's view model,
 * or long-press rows to drive the session menu. Room pushes changes back asynchronously, so
 * awaitUntil idles the main looper and polls until the adapter reflects each change. The
 * ActivityController is kept in screen so that close() can destroy the activity, and the database
 * is closed so that each test starts with only its own rows.
 */
package com.bravarex.chat.conversation

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.ViewCompat
import app.listener.SessionMenuPopup
import app.storage.DatabaseHolder
import chat.session.LoginController
import com.bravarex.chat.R
import com.bravarex.chat.app.MainActivity
import com.bravarex.chat.core.data.po.MessageContent
import com.bravarex.chat.core.data.po.RecentMsg
import com.bravarex.chat.core.data.po.RecentSession
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SessionListTest {

    /**
     * start() sets this field. It stays null when a test fails before the activity is built, and
     * the safe calls in close() allow for that.
     */
    private var screen: ActivityController<MainActivity>? = null

    @After
    fun close() {
        screen?.pause()?.stop()?.destroy() // the app's activity stack is static
        DatabaseHolder.opened?.close()
        DatabaseHolder.opened = null
    }

    @Test
    fun sessionsStoredInTheChatDatabaseShowInTheChatsTabWithTheirUnreadCounts() {
        val main = start()
        val list = main.findViewById<RecyclerView>(R.id.rv_message) // the first page: all chats
        // The three rows are bob, carol and group 42. All three show on the first page.
        assertEquals(3, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Bob is the newest of the three sessions (time 2000, against 1000 and 500) and comes
        // first. His name "Bob" comes from the friend_user row.
        assertEquals("Bob", first.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("see you", first.findViewById<TextView>(R.id.tv_message).text.toString())
        // The 3 is the unread count stored in bob's session.
        assertEquals("3", first.findViewById<TextView>(R.id.tv_msg_num).text.toString())
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        // carol's friend_user row stores an empty name, and her row shows the id "carol".
        assertEquals("carol", second.findViewById<TextView>(R.id.tv_name).text.toString())
        // With 0 unread messages the count view is hidden altogether rather than showing "0".
        assertEquals(View.GONE, second.findViewById<View>(R.id.tv_msg_num).visibility)
        // the chats tab's badge counts the unread messages
        val nav = main.findViewById<BottomNavigationView>(R.id.main_bottom_nav)
        // The badge sums the unread counts: 3 for bob plus 0 for carol and 0 for the group.
        assertEquals(3, nav.getBadge(nav.menu.getItem(0).itemId)!!.number)
    }

    @Test
    fun theSubTabsListPrivateChatsOrGroups() {
        val main = start()
        main.findViewById<TextView>(R.id.sub_tab_2).performClick() // groups
        // The session screen is found by its tag "/main/session". Its child fragments are
        // SessionListFragments, and the one whose channelType is 1 lists the groups.
        val groups = main.supportFragmentManager.findFragmentByTag("/main/session")!!
            .childFragmentManager.fragments.map { it as SessionListFragment }.first { it.channelType == 1 }
        // The groups page's adapter may still be empty right after the click, so the test waits
        // for it.
        awaitUntil(main) { groups.mAdapter.data.isNotEmpty() }
        // Only the session with channel type 1 appears. Its display name "Team" matches the
        // group_info row stored with gid 42.
        assertEquals(listOf("42"), groups.mAdapter.data.map { it.id })
        assertEquals("Team", groups.mAdapter.data[0].displayName)
    }

    @Test
    fun aSessionStuckOnTopComesFirstAndNoDisturbHidesItsCount() {
        val main = start()
        val fragment = main.supportFragmentManager.findFragmentByTag("/main/session")!!
            .childFragmentManager.fragments.map { it as SessionListFragment }.first { it.channelType == SessionListFragment.ALL }
        // Both calls finish asynchronously, so a single awaitUntil condition below waits for the
        // pin and the mute together.
        fragment.viewModel.launchStickTop("carol", 0, true)
        fragment.viewModel.launchChangeNoDisturb("bob", 0, true)
        val list = main.findViewById<RecyclerView>(R.id.rv_message)
        // Once pinned, carol comes first even though her time (1000) is older than bob's. Bob
        // moves to position 1.
        awaitUntil(main) { fragment.mAdapter.data.firstOrNull()?.id == "carol" && fragment.mAdapter.data[1].noDisturb }
        val bob = list.findViewHolderForAdapterPosition(1)!!.itemView
        // A muted session hides its number and shows the dot in its place.
        assertEquals(View.GONE, bob.findViewById<View>(R.id.tv_msg_num).visibility)
        assertEquals(View.VISIBLE, bob.findViewById<View>(R.id.msg_dot).visibility)
        val nav = main.findViewById<BottomNavigationView>(R.id.main_bottom_nav)
        // With bob muted, the chats tab has no badge at all rather than a badge of 0.
        assertEquals(null, nav.getBadge(nav.menu.getItem(0).itemId))
    }

    @Test
    fun aLongPressOpensTheSessionMenuWhosePinPinsThatSessionAndClearsTheRowTintWhenItCloses() {
        val main = start()
        val fragment = main.supportFragmentManager.findFragmentByTag("/main/session")!!
            .childFragmentManager.fragments.map { it as SessionListFragment }.first { it.channelType == SessionListFragment.ALL }
        val list = main.findViewById<RecyclerView>(R.id.rv_message)
        val carol = list.findViewHolderForAdapterPosition(1)!!.itemView
        // performLongClick returns true only when a listener handled the press.
        assertTrue(carol.performLongClick())
        val menu = fragment.sessionMenu
        assertTrue(menu.isShowing)
        // While the menu is open, the pressed row carries the fragment's itemTint.
        assertEquals(fragment.itemTint, ViewCompat.getBackgroundTintList(carol))
        val options = options(menu)
        assertEquals(listOf("Pin to top", "Mute notifications", "Delete"), options.keys.toList())

        options.getValue("Pin to top").performClick()
        // Choosing an option closes the menu, and closing it removes the row's tint.
        assertFalse(menu.isShowing)
        assertNull(ViewCompat.getBackgroundTintList(carol))
        // The new order arrives asynchronously, so the test waits for it before checking the
        // stickTop flag.
        awaitUntil(main) { fragment.mAdapter.data.firstOrNull()?.id == "carol" }
        assertTrue(fragment.mAdapter.data[0].stickTop)
    }

    @Test
    fun theSessionMenusDeleteTakesTheSessionOffTheListOnceConfirmed() {
        val main = start()
        val list = main.findViewById<RecyclerView>(R.id.rv_message)
        // Long-pressing position 0 opens the menu for bob. The fragment looked up next owns that
        // menu.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick() // bob
        val fragment = main.supportFragmentManager.findFragmentByTag("/main/session")!!
            .childFragmentManager.fragments.map { it as SessionListFragment }.first { it.channelType == SessionListFragment.ALL }
        options(fragment.sessionMenu).getValue("Delete").performClick()
        // Delete first opens a confirmation dialog. Nothing is removed until its tv_right view is
        // tapped.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_right).performClick()
        awaitUntil(main) { list.adapter!!.itemCount == 2 }
        // The two remaining sessions keep their order.
        assertEquals(listOf("carol", "42"), fragment.mAdapter.data.map { it.id })
        // Besides leaving the list, bob's session can no longer be read from the recent session
        // DAO.
        assertNull(runBlocking { DatabaseHolder.getDatabase().recentSessionDao().getSession("bob", 0) })
    }

    /** The options of the session menu, by label. */
    private fun options(menu: SessionMenuPopup): Map<String, View> {
        // listView is nullable. The !! means the menu has to have been shown before this is
        // called.
        val options = menu.listView!!
        return (0 until options.adapter.count).map { options.adapter.getView(it, null, options) }
            .associateBy { (it.findViewById<TextView>(R.id.option)).text.toString() }
    }

    private fun start(): MainActivity {
        // The session list does not use the login: an empty one stands in; the converters take
        // Gson from Koin (CoreInjector's is not at the root).
        val login = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoginController::class.java)) { _, _, _ -> null }
        // override = true lets these definitions replace a LoginController or Gson that is already
        // registered in the running Koin.
        loadKoinModules(module(override = true) { single { login as LoginController }; single { Gson() } })

        val db = DatabaseHolder.getDatabase()
        // The INSERT gives no column names, so its ten values must match friend_user's columns in
        // order. The bound values fill the first, second and fifth columns.
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO friend_user VALUES (?, ?, '', '', ?, '[]', '[]', '{}', '', '')", arrayOf<Any>("bob", "Bob", 0)
        )
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO friend_user VALUES (?, ?, '', '', ?, '[]', '[]', '{}', '', '')", arrayOf<Any>("carol", "", 0)
        )
        // The group's gid is bound as the number 42, while its session below uses the string id
        // "42" with channel type 1.
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO group_info (gid, avatar, name, publicName, groupType, server, flag, markId, owner, memberNum, " +
                "adminNum, muteNum, maximum, status, friendType, joinType, muteType, serverUrlKey, searchKey) " +
                "VALUES (?, '', ?, '', 0, '{}', 0, '', '', 2, 0, 0, 500, 0, 0, 0, 0, '', '')", arrayOf<Any>(42, "Team")
        )
        // The sessions are stored before the activity starts. Bob has 3 unread at time 2000, carol
        // has 0 at 1000, and the group has 0 at 500.
        runBlocking {
            db.recentSessionDao().insertSession(session("bob", 0, 3, 2000L, "see you"))
            db.recentSessionDao().insertSession(session("carol", 0, 0, 1000L, "hello"))
            db.recentSessionDao().insertSession(session("42", 1, 0, 500L, "welcome"))
        }

        // screen is set before anything below can fail, so close() can still tear the activity
        // down.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { screen = it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, main.findViewById<View>(R.id.main_empty_tab).visibility)

        // Every test starts only after all three seeded sessions are in the list.
        awaitUntil(main) { main.findViewById<RecyclerView>(R.id.rv_message).adapter!!.itemCount == 3 }
        return main
    }

    /** Room refreshes its live queries on its own threads: wait (at most 5 s) for [done]. */
    private fun awaitUntil(main: MainActivity, done: () -> Boolean) {
        val list = main.findViewById<RecyclerView>(R.id.rv_message)
        // 100 tries with 50 ms sleeps give the 5 s bound. Each try idles the main looper first so
        // that posted results reach the adapter.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // On success the list is laid out again so that findViewHolderForAdapterPosition sees
            // the new rows. Because repeat is inline, return leaves awaitUntil directly.
            if (done()) { list.measure(0, 0); list.layout(0, 0, 1080, 1920); return }
            Thread.sleep(50)
        }
        // Reached only when none of the 100 checks passed.
        throw AssertionError("not reached in time")
    }

    /**
     * time fills two of RecentMsg's fields. text becomes the content the row shows as the last
     * message, for example "see you" for bob.
     */
    private fun session(id: String, channelType: Int, unread: Int, time: Long, text: String) = RecentSession(
        id, channelType, unread, false, emptyList(), null,
        RecentMsg(time, id, "me", time, 0, 1, MessageContent(content = text))
    )
}
