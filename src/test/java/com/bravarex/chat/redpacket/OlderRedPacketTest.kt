/*
 * Drives a chat with 1Alice, with 1Bob logged in, from a stored older red-packet message to its
 * dialog and then to the detail screen. The message is written into the chat database before
 * ChatActivity is built, so the chat can load it when the screen starts. The test then waits for
 * row 0 to be bound, clicks it and finds the dialog by its tag. Setting the dialog's status value
 * leads to the start of RedPacketDetailActivity, whose intent is awaited and checked. The database
 * handle is closed and cleared after each test.
 */
package com.bravarex.chat.redpacket

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.storage.DatabaseHolder
import chat.session.LoginController
import chat.session.TestSession
import chat.session.UserInfo
import com.bravarex.chat.biz.R
import com.bravarex.chat.conversation.ChatActivity
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.toMessagePO
import com.bravarex.chat.core.data.po.MessageContent
import com.bravarex.chat.redpacket.dialog.RedPacketDialogFragment
import com.bravarex.chat.redpacket.ui.RedPacketDetailActivity
import jalvatra.biz.Biz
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

/** The older red packet (RedPacket2): its row in the chat opens its dialog, and an opened packet its detail. */
@RunWith(RobolectricTestRunner::class)
class OlderRedPacketTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        // Closing the handle and then clearing DatabaseHolder.opened keeps the next test from
        // getting this test's handle, which would point at a closed database.
        DatabaseHolder.opened?.close()
        DatabaseHolder.opened = null
    }

    @Test
    fun theOlderPacketsRowOpensItsDialogAndAnOpenedPacketItsDetail() {
        RouterTestSupport.pointAt(app)
        loadKoinModules(module(override = true) {
            // The session belongs to 1Bob, the receiver of the stored message, so the packet comes
            // from the peer whose chat is opened below.
            single<LoginController> { TestSession(UserInfo("1Bob", "bob", "", "02bb", null, null, emptyList(), emptyMap())) }
        })
        val content = MessageContent(packetId = "p7", exec = "BTY", coinType = 0, symbol = "BTY", remark = "an old one", packetType = 1, privateKey = "")
        runBlocking {
            DatabaseHolder.getDatabase().messageDao()
                .insertMessage(ChatMessage.create("1Alice", "1Bob", 0, Biz.MsgType.RedPacket2.number, content).toMessagePO())
        }
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java)
            .putExtra("address", "1Alice").putExtra("channelType", 0).putExtra("name", "Alice")).setup().get()
        val list = chat.findViewById<RecyclerView>(R.id.rv_message)
        // Both conditions are needed: the adapter's data can be filled before RecyclerView has
        // bound a holder at position 0, and the click below dereferences that holder.
        RouterTestSupport.waitFor("the packet in the chat") { chat.mAdapter.data.isNotEmpty() && list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.ViewGroup>(R.id.message_layout).getChildAt(0).performClick()
        // Idling the main looper runs the work the click posted, so the dialog fragment is
        // committed before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = chat.supportFragmentManager.findFragmentByTag("RED_PACKET") as RedPacketDialogFragment
        assertEquals("an old one", dialog.binding.remarkText.text.toString())
        // the claim flow posts the opened packet's id
        dialog.viewModel.statusLiveData.value = "p7"
        val detail = RouterTestSupport.awaitStarted(app)!!
        // Class name and packetId sit in one list, so a failure shows both at once; p7 is the
        // value set just above.
        assertEquals(listOf(RedPacketDetailActivity::class.java.name, "p7"), listOf(detail.component!!.className, detail.getStringExtra("packetId")))
    }
}
