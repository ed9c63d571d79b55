/*
 * Tests that the files tab of FileManagementActivity lists only the file messages of the chat
 * named in its intent, newest first. Four messages go straight into the database, a text and a
 * file of another chat among them. The test then polls until the tab's fragment has data and reads
 * the file names from the laid-out rows.
 */
package com.bravarex.chat.media

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.storage.DatabaseHolder
import com.bravarex.chat.R
import com.bravarex.chat.core.data.po.MessageContent
import com.bravarex.chat.core.data.po.MessagePO
import jalvatra.biz.Biz
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FileManagementActivityTest {

    /**
     * Runs both before and after each test, so the test never starts or ends with a database still
     * open.
     */
    @Before
    @After
    fun close() { // a database left open by an earlier test holds that test's Koin
        DatabaseHolder.opened?.close()
        DatabaseHolder.opened = null
    }

    /**
     * "me" is the sender and target the chat partner. The message id is "m" plus logId, and the
     * 1000L * logId value makes higher logIds newer.
     */
    private fun message(logId: Long, target: String, msgType: Int, content: MessageContent) =
        MessagePO(logId, "m$logId", 0, "me", target, 1000L * logId, 0, msgType, content, null, null)

    @Test
    fun theFilesTabListsTheFilesOfTheChatNewestFirst() {
        val db = DatabaseHolder.getDatabase()
        runBlocking {
            // Of the four messages only logIds 1 and 4 are file messages in bob's chat; 2 is a
            // text and 3 belongs to carol.
            db.messageDao().insertMessage(message(1, "bob", Biz.MsgType.File_VALUE, MessageContent(fileName = "plan.pdf", size = 2048)))
            db.messageDao().insertMessage(message(2, "bob", Biz.MsgType.Text_VALUE, MessageContent(content = "hi")))
            db.messageDao().insertMessage(message(3, "carol", Biz.MsgType.File_VALUE, MessageContent(fileName = "other.doc", size = 10)))
            db.messageDao().insertMessage(message(4, "bob", Biz.MsgType.File_VALUE, MessageContent(fileName = "notes.txt", size = 5)))
        }
        // what the chat screen's "file" action passes
        val intent = Intent(RuntimeEnvironment.getApplication(), FileManagementActivity::class.java)
            .putExtra("channelType", 0).putExtra("target", "bob")
        val activity = Robolectric.buildActivity(FileManagementActivity::class.java, intent).setup().get()

        val files = activity.supportFragmentManager.fragments.filterIsInstance<ChatFileFragment>().single()
        // Room answers on its own threads: wait (at most 5 s) for the first page
        for (i in 0 until 100) {
            // Runs the main-thread work that Room's results were posted to, so the adapter can
            // fill before the check.
            shadowOf(Looper.getMainLooper()).idle()
            if (files.mAdapter.data.isNotEmpty()) break
            Thread.sleep(50)
        }
        val list = files.binding.chatFileList
        // Without this layout no view holders exist and findViewHolderForAdapterPosition returns
        // null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val names = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_file_name).text.toString()
        }
        // notes.txt (logId 4) is newer than plan.pdf (logId 1), so it comes first.
        assertEquals(listOf("notes.txt", "plan.pdf"), names)
    }
}
