/*
 * Tests the server editor. submit opens EditServerActivity with a given intent, types into it,
 * taps submit and waits for the screen to finish. The tests then read the stored rows back through
 * the app database's DAO. Rows are kept per list type, and an intent that carries a "node"
 * rewrites that node's row in place instead of adding a new one. The second test starts stub
 * servers so that the server list mixes the server's own rows with the user's row.
 */
package com.bravarex.chat.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import android.widget.TextView
import app.db.ServerHistory
import com.bravarex.chat.R
import com.bravarex.chat.biz.db.AppDatabase
import com.bravarex.chat.core.data.bean.ServerNode
import kotlinx.coroutines.runBlocking
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServers

@RunWith(RobolectricTestRunner::class)
class EditServerActivityTest {

    // The application has started Koin with the biz injector, which builds the app database.
    private val db: AppDatabase get() = GlobalContext.get().get()

    /**
     * The getter asks Koin on every read, so this closes whatever database Koin returns once the
     * test ends.
     */
    @After
    fun stop() = db.close()

    private fun submit(intent: Intent, name: String?, address: String): Activity {
        val activity = Robolectric.buildActivity(EditServerActivity::class.java, intent).setup().get()
        // A null name leaves the name field untouched, yet the edit case still expects "Home" in
        // the stored row.
        name?.let { activity.findViewById<EditText>(R.id.et_name).setText(it) }
        activity.findViewById<EditText>(R.id.et_address).setText(address)
        activity.findViewById<TextView>(R.id.tv_submit).performClick()
        // The row is written off the main thread; the screen closes once it is stored.
        val deadline = System.currentTimeMillis() + 5000
        // Polls for up to 5000 ms, running queued main-looper work every 20 ms, because the save
        // completes on another thread before the screen finishes. If the deadline passes first,
        // the assertion below fails the test.
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
        return activity
    }

    @Test
    fun aServerTypedByTheUserIsKeptInItsHistoryAndCanBeEdited() {
        val app = RuntimeEnvironment.getApplication()
        // As ServerNodeClickListener opens it: the list type, and the node when editing.
        val add = submit(Intent(app, EditServerActivity::class.java).putExtra("type", 1), "Home", "https://127.0.0.1:8443")
        assertEquals(add.getString(R.string.chat_tip_add_server_success), ShadowToast.getTextOfLatestToast())
        val stored = runBlocking { db.bannerDao().getServerHistory(1) }
        // single() fails unless exactly one type-1 row exists, and its generated id is reused for
        // the expected value.
        assertEquals(listOf(ServerHistory(stored.single().id, "Home", "https://127.0.0.1:8443", 1)), stored)
        // Saving under type 1 leaves the type-2 history empty.
        assertEquals(emptyList<ServerHistory>(), runBlocking { db.bannerDao().getServerHistory(2) })

        val node = ServerNode.Node("Home", "https://127.0.0.1:8443").apply { id = stored.single().id }
        // The node carries the stored id, which makes this submit an update: the type-1 history
        // still holds a single row with that id, now with the new address.
        val edit = submit(Intent(app, EditServerActivity::class.java).putExtra("type", 1).putExtra("node", node), null, "http://127.0.0.1:8080")
        assertEquals(edit.getString(R.string.chat_tip_edit_server_success), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(ServerHistory(node.id, "Home", "http://127.0.0.1:8080", 1)), runBlocking { db.bannerDao().getServerHistory(1) })
    }

    @Test
    fun theServersOwnRowsHaveNoEditIconAndTheUsersRowHasOne() {
        val app = RuntimeEnvironment.getApplication()
        val servers = StubServers.start(0, 0, 0, false)
        try {
            // Pointed at the chat stub before ChooseServerActivity is built, so its list can load
            // the stub's own row next to the stored one.
            RetrofitUrlManager.getInstance().putDomain("CENTRALIZED", servers.chat.url())
            // the user's row takes id 1, as the server's own "local" row does in its list
            submit(Intent(app, EditServerActivity::class.java).putExtra("type", 1), "Home", "https://127.0.0.1:8443")
            val choose = Robolectric.buildActivity(ChooseServerActivity::class.java).setup().get()
            val list = choose.findViewById<RecyclerView>(R.id.rv_node)
            val deadline = System.currentTimeMillis() + 10000
            // Waits up to 10000 ms for at least two rows, one from the stub and one stored, since
            // the list fills asynchronously.
            while ((list.adapter?.itemCount ?: 0) < 2 && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // A forced measure and layout at 1080 by 1920 pixels makes the RecyclerView bind its
            // rows into child views before they are read.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // associate keys rows by their shown name, so two rows sharing a name would collapse
            // into the later one. The exact expected map therefore also rules out any other names
            // among the laid-out rows.
            val edit = (0 until list.childCount).map { list.getChildAt(it) }.associate {
                it.findViewById<TextView>(R.id.tv_name).text.toString() to it.findViewById<View>(R.id.iv_operation).visibility
            }
            // The server's own row gets INVISIBLE, not GONE: its icon keeps its space but is
            // hidden.
            assertEquals(mapOf("local" to View.INVISIBLE, "Home" to View.VISIBLE), edit)
        } finally {
            servers.stop()
        }
    }
}
