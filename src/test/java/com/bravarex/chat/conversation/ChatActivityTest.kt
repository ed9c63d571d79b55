/*
 * Robolectric tests for the one-to-one chat screen, opened with a friend's address, channel type 0
 * and a name. Both tests write to the chat database from DatabaseHolder, which close() shuts and
 * clears after each test. The first test sends a typed text and checks the adapter and the stored
 * rows. The second leaves a draft, destroys the activity, and checks that a new activity restores
 * the draft with the cursor at its end. Storage happens off the main thread, so both tests poll
 * instead of asserting once.
 */
package com.bravarex.chat.conversation

import android.content.Intent
import android.os.Looper
import android.view.View
import app.storage.DatabaseHolder
import com.bravarex.chat.core.data.po.MessageContent
import com.bravarex.chat.core.data.po.RecentMsg
import com.bravarex.chat.core.data.po.RecentSession
import kotlinx.coroutines.runBlocking
import router.RouterTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {

    @After
    fun close() {
        // Closes the handle the test opened and clears the holder's reference to it, so this
        // test's connection is not left open for the next test.
        DatabaseHolder.opened?.close()
        DatabaseHolder.opened = null
    }

    @Test
    fun aTextTypedAndSentShowsInTheChatAndIsStoredForTheFriend() {
        val app = RuntimeEnvironment.getApplication()
        val db = DatabaseHolder.getDatabase()
        // The raw insert must match friend_user's column count and order, so a schema change
        // breaks it. The third value, 0, goes to the fifth column.
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO friend_user VALUES (?, ?, '', '', ?, '[]', '[]', '{}', '', '')", arrayOf<Any>("bob", "Bob", 0)
        )
        // what the session list and the contact screen pass to /main/chat
        val intent = Intent(app, ChatActivity::class.java)
            .putExtra("address", "bob").putExtra("channelType", 0).putExtra("name", "Bob")
        // setup() takes the activity through create, start and resume. Idling the main looper then
        // runs the work it posted, such as loading the friend.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val input = chat.binding.inputView.binding
        input.inputEdit.setText("hello bob")
        assertEquals(View.VISIBLE, input.sendButton.visibility)
        input.sendButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The newest row is at the end of the adapter, and its target is the friend's address.
        val shown = chat.mAdapter.data.last()
        assertEquals("hello bob", shown.msg.content)
        assertEquals("bob", shown.target)
        // the sender stores it in the chat database on its own thread
        var stored = emptyList<String?>()
        // Polls up to 100 times, 50 ms apart, about five seconds in all. return@repeat leaves only
        // the current iteration, so once rows appear the remaining iterations query again without
        // sleeping.
        repeat(100) {
            // Reads bob's channel-0 messages below Long.MAX_VALUE, at most 20 of them, and
            // compares only their text content.
            stored = runBlocking { db.messageDao().getOlderMessagesWithFocus("bob", 0, Long.MAX_VALUE, 20) }.map { it.msg.content }
            if (stored.isNotEmpty()) return@repeat
            Thread.sleep(50)
        }
        assertEquals(listOf("hello bob"), stored)
    }

    @Test
    fun aDraftLeftInTheChatComesBackWhenItOpensAgain() {
        val app = RuntimeEnvironment.getApplication()
        val db = DatabaseHolder.getDatabase()
        // Seeds a recent session row for bob, with a last message; the draft is later read back
        // from this row.
        runBlocking {
            db.recentSessionDao().insertSession(RecentSession("bob", 0, 0, false, emptyList(), null,
                RecentMsg(1L, "bob", "me", 1000L, 0, 1, MessageContent(content = "hello"))))
        }
        val intent = Intent(app, ChatActivity::class.java)
            .putExtra("address", "bob").putExtra("channelType", 0).putExtra("name", "Bob")
        val first = Robolectric.buildActivity(ChatActivity::class.java, intent).setup()
        first.get().binding.inputView.binding.inputEdit.setText("half a thought")
        // The draft is expected in the session only after the first activity is torn down, and it
        // is written asynchronously, so the test waits for it.
        first.pause().stop().destroy()
        RouterTestSupport.waitFor("the draft stored") {
            runBlocking { db.recentSessionDao().getSession("bob", 0) }?.draft?.text == "half a thought"
        }

        val again = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        val edit = again.binding.inputView.binding.inputEdit
        RouterTestSupport.waitFor("the draft in the input") { edit.text.toString() == "half a thought" }
        // "half a thought" has 14 characters, so a selection start of 14 puts the cursor after the
        // last one.
        assertEquals("half a thought".length, edit.selectionStart)
    }
}
