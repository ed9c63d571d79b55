/*
 * Checks the local search screens under Robolectric against a seeded store. The store holds one
 * friend, Walter, and two messages between him and 1Alice, and only "walter is here" contains
 * "walt". The tests reach the screens the way the app does: through the contact tab's menu, a link
 * span, or the intents the "more" entries send. RouterTestSupport catches the intent each click
 * starts, and the activity is built from it. Results are read from the view sections or adapters
 * once waitFor sees them appear.
 */
package com.bravarex.chat.search

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.contract2.SearchRepository
import app.session.data.ServerConfig
import app.ui.SearchLinkSpan
import app.storage.DatabaseHolder
import com.bravarex.chat.R
import com.bravarex.chat.core.data.bean.SearchResult
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.po.FriendUserPO
import com.bravarex.chat.core.data.po.MessageContent
import com.bravarex.chat.core.data.po.MessagePO
import com.bravarex.chat.biz.widget.ChatSearchView
import com.bravarex.chat.conversation.ChatActivity
import com.bravarex.chat.ui.ContactFragment
import chat.session.LoginController
import com.chad.library.adapter.base.BaseQuickAdapter
import chat.session.TestSession
import chat.session.UserInfo
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouterTestSupport
import java.io.Serializable

@RunWith(RobolectricTestRunner::class)
class SearchLocalTest {

    @Before
    fun store() {
        // Drops any handle left by an earlier test before seeding; close() does the same after the
        // test.
        DatabaseHolder.opened?.close()
        DatabaseHolder.opened = null
        loadKoinModules(module(override = true) {
            single<LoginController> { TestSession(UserInfo("1Alice", "alice", "", "02aa", null, null, emptyList(), emptyMap())) }
        })
        val db = DatabaseHolder.getDatabase()
        runBlocking {
            db.friendUserDao().insertFriendUsers(listOf(FriendUserPO("1Walter", "Walter", "", "02bb", FriendUserPO.FRIEND,
                listOf(Server("1", "default", "http://127.0.0.1:1")), emptyList(), emptyMap(), "")))
            // Only m1 matches the words searched below. m2 is in the same chat and must not show
            // up as a hit in the log rows.
            db.messageDao().insertMessage(MessagePO(1, "m1", 0, "1Walter", "1Alice", 1000L, 0, 1, MessageContent(content = "walter is here"), null, null))
            db.messageDao().insertMessage(MessagePO(2, "m2", 0, "1Alice", "1Walter", 2000L, 0, 1, MessageContent(content = "good night"), null, null))
        }
    }

    @After
    fun close() {
        DatabaseHolder.opened?.close()
        DatabaseHolder.opened = null
    }

    private fun waitFor(what: String, condition: () -> Boolean) = RouterTestSupport.waitFor(what, condition = condition)

    /** The titles and descriptions of the rows after the header of a result section. */
    private fun rows(section: LinearLayout) = (1 until section.childCount).map {
        // Index 0 is the section header, so the range starts at 1. A section holding only its
        // header yields an empty list.
        val row = section.getChildAt(it)
        row.findViewById<TextView>(R.id.title).text.toString() to row.findViewById<TextView>(R.id.desc).text.toString()
    }

    @Test
    fun typingAWordListsTheMatchingContactAndTheChatWhoseLogHasIt() {
        // opened from the search entry of the contact tab's add menu
        val app = RuntimeEnvironment.getApplication()
        // Set up before any click, so the intent the menu entry starts can be taken with
        // awaitStarted.
        RouterTestSupport.pointAt(app)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // ContactFragment is hosted in a bare AppCompatActivity and committed with commitNow, so
        // its add button exists before the click.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ContactFragment()).commitNow()
        host.findViewById<View>(R.id.iv_add).performClick()
        // The add button opens a popup, and its search entry is reached through the shadow of the
        // latest popup window.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_search_local).performClick()
        val opened = RouterTestSupport.awaitStarted(app)!!
        assertEquals(SearchLocalActivity::class.java.name, opened.component?.className)
        // The search activity is built from the very intent the menu started, so any extras it
        // carries reach the screen.
        val screen = Robolectric.buildActivity(SearchLocalActivity::class.java, opened).setup().get()
        screen.findViewById<ChatSearchView>(R.id.sv_search).setText("walt")
        val friends = screen.findViewById<LinearLayout>(R.id.ll_result_friends)
        val logs = screen.findViewById<LinearLayout>(R.id.ll_result_logs)
        waitFor("the results") { friends.childCount > 1 && logs.childCount > 1 }
        // a longer word shows its own rows in place of the earlier ones
        val results = (screen.supportFragmentManager.fragments.first { it is SearchResultFragment } as SearchResultFragment).viewModel.resultLiveData
        screen.findViewById<ChatSearchView>(R.id.sv_search).setText("walter")
        // Waiting until keywords equals "walter" makes the rows asserted next belong to the second
        // search, not to the one for "walt".
        waitFor("the second results") { results.value?.keywords == "walter" }
        assertEquals(listOf("Walter"), rows(friends).map { it.first })
        assertEquals(listOf("Walter" to "walter is here"), rows(logs))
        // No group was seeded, so the group section stays hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_result_groups).visibility)
    }

    @Test
    fun anAddressInAMessageIsSearchedAsItsLinkIsClicked() {
        val app = RuntimeEnvironment.getApplication()
        RouterTestSupport.pointAt(app)
        // Clicking the span with a bare View starts the search through the router with the word.
        // The screen then shows the word in its field and lists the match without any typing.
        SearchLinkSpan("walter").onClick(View(app))
        val opened = RouterTestSupport.awaitStarted(app)!!
        val screen = Robolectric.buildActivity(SearchLocalActivity::class.java, opened).setup().get()
        val friends = screen.findViewById<LinearLayout>(R.id.ll_result_friends)
        waitFor("the contact") { friends.childCount > 1 }
        assertEquals("walter", screen.findViewById<ChatSearchView>(R.id.sv_search).getText())
        assertEquals(listOf("Walter"), rows(friends).map { it.first })
    }

    @Test
    fun theScopedSearchListsTheChatsWhoseLogsHaveANewWord() {
        // what the local search's "more chat logs" passes to /main/search_local_scoped
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchLocalScopedActivity::class.java)
            .putExtra("scope", 2).putExtra("keywords", "x").putExtra("result", ArrayList<SearchResult>() as Serializable)
        // The extras start the scoped screen on scope 2 with the word "x" and an empty result
        // list, so typing "walt" has to produce the chat rows itself.
        val screen = Robolectric.buildActivity(SearchLocalScopedActivity::class.java, intent).setup().get()
        screen.findViewById<ChatSearchView>(R.id.sv_search).setText("walt")
        val list = screen.findViewById<RecyclerView>(R.id.rv_result_scoped)
        waitFor("the chats") { (list.adapter?.itemCount ?: 0) > 0 }
        val adapter = list.adapter!!
        // A fresh view holder is created and bound for position 0, so the row text is checked
        // without relying on which rows the list has laid out.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        val row = holder.itemView
        assertEquals("Walter" to "walter is here", row.findViewById<TextView>(R.id.title).text.toString() to row.findViewById<TextView>(R.id.desc).text.toString())
    }

    @Test
    fun aChatWithSeveralHitsListsThemAndAHitOpensTheChatAtIt() {
        val app = RuntimeEnvironment.getApplication()
        RouterTestSupport.pointAt(app)
        ServerConfig.getInstance().setKeys("02aa", "01", "1Alice") // the chat's route asks for a login
        // A third message from Walter gives his chat two hits for "walt": m1 and m3.
        runBlocking { DatabaseHolder.getDatabase().messageDao().insertMessage(MessagePO(3, "m3", 0, "1Walter", "1Alice", 3000L, 0, 1, MessageContent(content = "walter again"), null, null)) }
        // The result extra comes from the repository's own scoped search for "walt" in scope 2,
        // taken from Koin.
        val result = runBlocking { GlobalContext.get().get<SearchRepository>().searchDataScoped("walt", 2) }.list!!
        // what the local search's "more chat logs" passes to /main/search_local_scoped
        val intent = Intent(app, SearchLocalScopedActivity::class.java)
            .putExtra("scope", 2).putExtra("keywords", "walt").putExtra("result", ArrayList(result) as Serializable)
        val more = Robolectric.buildActivity(SearchLocalScopedActivity::class.java, intent).setup().get()
        val chats = more.findViewById<RecyclerView>(R.id.rv_result_scoped)
        // Both hits are in the same chat, so the list shows a single row.
        waitFor("the chat row") { chats.childCount == 1 }
        chats.getChildAt(0).performClick()
        // Tapping the chat row starts another scoped screen listing that chat's logs, and the word
        // carries over to its search field.
        val logs = Robolectric.buildActivity(SearchLocalScopedActivity::class.java, RouterTestSupport.awaitStarted(app)!!).setup().get()
        assertEquals("walt", logs.findViewById<ChatSearchView>(R.id.sv_search).getText())
        val hits = logs.findViewById<RecyclerView>(R.id.rv_result_logs)
        waitFor("both hits") { hits.childCount == 2 }
        hits.getChildAt(1).performClick()
        val chat = RouterTestSupport.awaitStarted(app)!!
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        // The adapter's data at index 1 is taken as the message behind the tapped second child.
        // The chat intent must carry the address 1Walter and that message's id as fromMsgId.
        val tapped = (hits.adapter as BaseQuickAdapter<*, *>).data[1] as ChatMessage
        assertEquals("1Walter" to tapped.msgId, chat.getStringExtra("address") to chat.getStringExtra("fromMsgId"))
    }
}
