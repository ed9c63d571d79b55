/*
 * Drives the local search screen under Robolectric to check its search history. A typed word is
 * stored in the search_history table, listed when the screen opens again and searched again on a
 * tap. The clear button empties both the list and the table. Each test begins in store(), which
 * drops any open database handle, binds a session for 1Alice and seeds one friend, and ends in
 * close(). Background work is awaited with waitFor, which advances the main looper between checks.
 */
package com.bravarex.chat.search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.storage.DatabaseHolder
import chat.session.LoginController
import chat.session.TestSession
import chat.session.UserInfo
import com.bravarex.chat.R
import com.bravarex.chat.biz.widget.ChatSearchView
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.core.data.model.SearchHistory
import com.bravarex.chat.core.data.po.FriendUserPO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest {

    @Before
    fun store() {
        // Closes and clears any handle an earlier test left open before this test's rows are
        // written.
        DatabaseHolder.opened?.close()
        DatabaseHolder.opened = null
        loadKoinModules(module(override = true) {
            // With override = true this binding replaces any earlier LoginController, so the
            // screen runs as the user 1Alice.
            single<LoginController> { TestSession(UserInfo("1Alice", "alice", "", "02aa", null, null, emptyList(), emptyMap())) }
        })
        runBlocking {
            // One friend named Walter is seeded, so searching "walter" has a contact to list once
            // the history row is tapped.
            DatabaseHolder.getDatabase().friendUserDao().insertFriendUsers(listOf(FriendUserPO("1Walter", "Walter", "", "02bb", FriendUserPO.FRIEND,
                listOf(Server("1", "default", "http://127.0.0.1:1")), emptyList(), emptyMap(), "")))
        }
    }

    @After
    fun close() {
        DatabaseHolder.opened?.close()
        DatabaseHolder.opened = null
    }

    /**
     * Polls condition, advancing the main looper by 100 ms of virtual time and sleeping 20 ms of
     * real time between checks. Once 10 s of wall-clock time have passed it throws an
     * AssertionError naming what.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    // as the contact tab's add menu opens it (/main/search_local_all, no extras)
    private fun open() = Robolectric.buildActivity(SearchLocalActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SearchLocalActivity::class.java)).setup().get()

    private fun history(screen: SearchLocalActivity) = screen.supportFragmentManager.fragments.first { it is SearchHistoryFragment } as SearchHistoryFragment

    private fun historyRows(screen: SearchLocalActivity): List<View> {
        val list = screen.findViewById<RecyclerView>(R.id.rv_history)
        // Only positions that already have a laid-out view holder yield a view, and mapNotNull
        // drops the rest. The count can therefore sit below itemCount until the list has laid out
        // its rows.
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    @Test
    fun aSearchedWordIsListedWhenTheSearchOpensAgainAndATapSearchesItAgain() {
        val first = open()
        assertTrue(!history(first).isHidden)
        first.findViewById<ChatSearchView>(R.id.sv_search).setText("walter")
        // kept once it has stayed the word for 1.5 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        // The row count is read straight from the table, so this passes only once exactly one
        // keyword row exists.
        waitFor("the stored word") { DatabaseHolder.getDatabase().query("SELECT keywords FROM search_history", null).use { it.count } == 1 }
        first.finish()

        // The second screen is a separate activity, so the row it lists has to come from the
        // stored history.
        val screen = open()
        assertTrue(!history(screen).isHidden)
        waitFor("the history row") { historyRows(screen).size == 1 }
        val row = historyRows(screen)[0]
        assertEquals("walter", row.findViewById<TextView>(R.id.tv_words).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_clear_history).visibility)

        row.performClick()
        val friends = screen.findViewById<LinearLayout>(R.id.ll_result_friends)
        // More than one child means at least one result row below the section's header.
        waitFor("the results") { friends.childCount > 1 }
        assertEquals("walter", screen.findViewById<ChatSearchView>(R.id.sv_search).getText())
        assertTrue(history(screen).isHidden)
    }

    @Test
    fun clearingEmptiesTheHistory() {
        runBlocking {
            DatabaseHolder.getDatabase().searchHistoryDao().insertHistory(SearchHistory("walter", 1000L))
            DatabaseHolder.getDatabase().searchHistoryDao().insertHistory(SearchHistory("bob", 2000L))
        }
        val screen = open()
        waitFor("the history rows") { historyRows(screen).size == 2 }
        screen.findViewById<View>(R.id.tv_clear_history).performClick()
        // The adapter count reaching 0 shows the cleared list. The button state and the table are
        // checked after it.
        waitFor("the empty history") { screen.findViewById<RecyclerView>(R.id.rv_history).adapter!!.itemCount == 0 }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_clear_history).visibility)
        assertEquals(0, DatabaseHolder.getDatabase().query("SELECT keywords FROM search_history", null).use { it.count })
    }
}
