/*
 * Robolectric tests that open ChatActivity on the chat with bob, holding one stored text message,
 * then drive the message's long-press menu and the selection mode through the real views. Each
 * test calls chat() to store the message and start the activity. The companion's menu() lays the
 * message list out, long-presses the bubble in the last row and returns the options of the popup
 * that opens, keyed by label. The @After hook closes the shared database so that the next test
 * does not read this test's rows.
 */
package com.bravarex.chat.conversation

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import app.storage.DatabaseHolder
import com.bravarex.chat.R
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.toMessagePO
import com.bravarex.chat.core.data.po.MessageContent
import jalvatra.biz.Biz
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The long-press menu of a message in the chat: a text from bob. */
@RunWith(RobolectricTestRunner::class)
class MessageMenuTest {

    @After
    fun close() {
        // The holder keeps the opened database in a shared field. Closing it and setting the field
        // to null lets the next getDatabase() call open a new one.
        DatabaseHolder.opened?.close()
        DatabaseHolder.opened = null
    }

    private fun chat(): ChatActivity {
        // The message goes from "bob" to "alice" on channel type 0, the same address and channel
        // type as the intent below. So the chat opens with this one row, which the other tests
        // read as mAdapter.data.single().
        val text = ChatMessage.create("bob", "alice", 0, Biz.MsgType.Text_VALUE, MessageContent.text("hi alice"))
        // insertMessage is a suspend DAO call, so it runs in runBlocking. The row has to be stored
        // before the activity starts so that the first load sees it.
        runBlocking { DatabaseHolder.getDatabase().messageDao().insertMessage(text.toMessagePO()) }
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra("address", "bob").putExtra("channelType", 0).putExtra("name", "Bob")
        // setup() takes the activity through create, start and resume. Idling the main looper then
        // runs whatever the activity posted while it was starting, before the test reads any view.
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun copyPutsTheTextOnTheClipboardAndBobsMessageHasNoRecall() {
        val chat = chat()
        val options = menu(chat)
        // The assertion checks the order of the labels as well as the set. There is no Recall
        // option because bob sent the message.
        assertEquals(listOf("Copy", "Reply", "Focus", "Delete", "Select"), options.keys.toList())
        options.getValue("Copy").performClick()
        // The clipboard's first item must hold the message text exactly as it was stored.
        assertEquals("hi alice", chat.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun selectEntersTheSelectionModeWithTheMessageTicked() {
        val chat = chat()
        menu(chat).getValue("Select").performClick()
        // Choosing Select sets the view model's flag, ticks the one message straight away and
        // shows the option bar below the list.
        assertTrue(chat.viewModel.isShowPhotoChooseBox && chat.mAdapter.data.single().isSelected)
        assertEquals(View.VISIBLE, chat.binding.llMessageOptions.visibility)
    }

    @Test
    fun inSelectionModeARowShowsItsTickBoxAndATapTicksTheMessage() {
        val chat = chat()
        // Selection mode is switched on directly rather than through the menu, so only the
        // behaviour of the row is under test.
        chat.setSelectMode(true)
        val list = chat.binding.rvMessage
        // Measuring and laying the RecyclerView out in a 1080 by 1920 frame makes it bind its
        // rows. Without this step findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val box = row.findViewById<CheckBox>(R.id.cb_select)
        assertEquals(View.VISIBLE, box.visibility)
        // The tap goes to layout_row, the whole row, and not to the tick box. The box becomes
        // checked because of that tap.
        row.findViewById<View>(R.id.layout_row).performClick()
        assertTrue(box.isChecked && chat.mAdapter.data.single().isSelected)
    }

    companion object {
        /** Long-presses the bubble of the chat's last row; the options of the menu it opens, by label. */
        fun menu(chat: ChatActivity): Map<String, View> {
            val list = chat.binding.rvMessage
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            // itemCount - 1 is the last row. With a single message this is position 0.
            val row = list.findViewHolderForAdapterPosition(chat.mAdapter.itemCount - 1)!!.itemView
            // The long press goes to the first child of message_layout, which is the bubble
            // itself.
            row.findViewById<ViewGroup>(R.id.message_layout).getChildAt(0).performLongClick()
            // Robolectric's shadow application records the most recent PopupWindow that was shown,
            // and its content view holds the menu.
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            val options = popup.findViewById<ViewGroup>(R.id.box).getChildAt(0) as ListView
            // getView builds each option's view from the adapter directly. associateBy keys the
            // views by the text in R.id.option and keeps the list order. If two options had the
            // same label, only the last view would be kept.
            return (0 until options.adapter.count).map { options.adapter.getView(it, null, options) }
                .associateBy { it.findViewById<TextView>(R.id.option).text.toString() }
        }
    }
}
