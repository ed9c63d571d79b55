/*
 * Tests the chat screen's non-text messages end to end against two in-process stub servers: an
 * OssServer for uploads and a ChatServer. On the ChatServer, alice's client and a second socket
 * peer, bob, are connected. start() points ChatConstants.ossUrl at the storage stub, connects bob,
 * registers his chat server and inserts him as a friend. Each test opens the chat, drives one
 * input path, then checks what bob's socket received, what the database stored and what the bubble
 * shows. The helpers decode bob's frames (command, then Api.Proto envelope, then Biz.Message) and
 * lay out the list so that view holders exist.
 */
package com.bravarex.chat.conversation

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ListView
import app.click2.DialogOption
import com.bravarex.chat.ui.CaptureActivity
import org.junit.Assert.assertArrayEquals
import org.robolectric.shadows.ShadowDialog
import router.RouterTestSupport
import java.io.ByteArrayOutputStream
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.FileProvider
import app.download.MediaDecryptor
import app.storage.ChatConstants
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.po.MessageContent
import app.storage.DatabaseHolder
import chat33.comet.Socket
import com.bravarex.chat.R
import com.bravarex.chat.contact.StubbedChat
import com.bravarex.chat.ui.ContactSelectActivity
import jalvatra.biz.Biz
import jalvatra.biz.msg.Msg
import jalvatra.proto.Api
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ChatPeer
import stubserver.ChatServer
import stubserver.OssServer
import java.io.File

/** The chat input's other message types (file, voice, contact card, a captured photo) reach bob through the chat server; a video from bob is shown. */
@RunWith(RobolectricTestRunner::class)
class ChatMessageTypesTest {

    private lateinit var chat: StubbedChat
    private lateinit var server: ChatServer
    private val oss = OssServer(false)
    private lateinit var bob: ChatPeer
    private lateinit var alice: String
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        oss.start(0)
        // Uploads go to ChatConstants.ossUrl. Pointing it at the stub is what lets the tests check
        // that media URLs start with oss.url().
        ChatConstants.ossUrl = oss.url()
        chat = StubbedChat()
        server = chat.server
        alice = chat.address
        // bob is a second client on the same chat server. addChatServer registers the server his
        // chats use, and chat() waits until the screen has resolved it.
        bob = chat.connect()
        server.addChatServer(bob.address, "local", server.url())
        // Unlike ChatActivityTest, this row puts 1 in the fifth column.
        DatabaseHolder.getDatabase().openHelper.writableDatabase.execSQL(
            "INSERT INTO friend_user VALUES (?, ?, '', '', 1, '[]', '[]', '{}', '', '')", arrayOf<Any>(bob.address, "Bob")
        )
    }

    @After
    fun stop() {
        // Closes bob's socket before the stubbed client and its server stop, then stops the
        // storage stub.
        bob.close()
        chat.stop()
        oss.stop()
    }

    private fun waitFor(what: String, condition: () -> Boolean) = chat.waitFor(what, condition)

    private fun chat(): ChatActivity {
        val intent = Intent(app, ChatActivity::class.java)
            .putExtra("address", bob.address).putExtra("channelType", 0).putExtra("name", "Bob")
        // Returns only once the activity's url is non-empty, since the tests send through that
        // server.
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get().also { chat ->
            waitFor("the friend's server") { chat.url.isNotEmpty() }
        }
    }

    /**
     * Reads bob's newest channel-0 messages, at most 20; the tests expect exactly one, so they
     * call single() on the result.
     */
    private fun stored() = runBlocking {
        DatabaseHolder.getDatabase().messageDao().getOlderMessagesWithFocus(bob.address, 0, Long.MAX_VALUE, 20)
    }

    /** The message bob got over his socket. */
    private fun received(): Biz.Message {
        // A frame is a command number followed by a payload. Only ReceiveMsg frames whose envelope
        // event is the message channel are kept, so signaling frames are ignored. The lambda
        // re-reads the frames on every poll as bob receives more.
        val messages = { bob.frames.filter { it[0] == Socket.Command.ReceiveMsg.number }.map { Api.Proto.parseFrom(it[1] as ByteArray) }
            .filter { it.event == Biz.ChannelType.message.number } }
        waitFor("bob to get it") { messages().isNotEmpty() }
        // single() fails if bob received more than one message, so each test sends exactly one.
        return Biz.Message.parseFrom(messages().single().body)
    }

    /** The bubble of the chat's last message, as its provider filled it. */
    private fun lastBubble(chat: ChatActivity): ViewGroup {
        val list = chat.binding.rvMessage
        // Under Robolectric the list has no size until it is measured and laid out. Laying it out
        // at 1080x1920 makes the RecyclerView bind holders, so findViewHolderForAdapterPosition
        // finds the last row.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(chat.mAdapter.itemCount - 1)!!.itemView.findViewById(R.id.message_layout)
    }

    private fun text(bubble: View, id: Int) = bubble.findViewById<TextView>(id).text.toString()

    @Test
    fun aPickedFileReachesBobWithItsNameSizeAndUrl() {
        val chat = chat()
        // 3000 bytes of a counting pattern. 3000 / 1024 ≈ 2.93, which gives the "Size: 2.93KB"
        // label checked below.
        val picked = File(app.cacheDir, "report.pdf").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        // onSelectFile starts a picker for a result. The test takes that intent and answers it
        // itself.
        chat.onSelectFile(chat.binding.inputView)
        // the document picker gives back the file's content uri
        val pick = shadowOf(chat).nextStartedActivityForResult.intent
        // The authority must match a FileProvider declared for the app, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(app, "com.bn.chatpro.bizfileprovider", picked)
        // Robolectric's resolver reads a content uri only through a registered stream
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { picked.inputStream() }
        // Delivers RESULT_OK with the content uri to the activity's result handler, as if the
        // picker had returned.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri))

        // Each received() call re-reads bob's frames and again requires exactly one message.
        val file = Msg.File.parseFrom(received().msg)
        assertEquals(Biz.MsgType.File, received().msgType)
        assertEquals(listOf("report.pdf", 3000L), listOf(file.name, file.size))
        // A URL under the storage stub shows the file was uploaded before the message was sent.
        // The URL itself is the failure text.
        assertTrue(file.url, file.url.startsWith(oss.url()))
        assertEquals(com.seltavex.architecture.util.FileUtils.getMd5(picked), file.md5)
        // The stored row gets its mediaUrl after the send, so the test polls until it equals the
        // URL bob received.
        waitFor("the url stored") { stored().single().msg.mediaUrl == file.url }
        val bubble = lastBubble(chat)
        assertEquals("report.pdf", text(bubble, R.id.tv_file_name))
        assertEquals("Size: 2.93KB", text(bubble, R.id.tv_file_size))
    }

    @Test
    fun aRecordedVoiceReachesBobWithItsDurationInSeconds() {
        val chat = chat()
        val recorded = File(app.cacheDir, "voice.aac").apply { writeBytes(ByteArray(800) { 7 }) }
        // what the hold-to-talk button gives when the recording ends
        chat.binding.inputView.binding.recordButton.onRecordFinished!!(recorded, 3.4f)

        val audio = Msg.Audio.parseFrom(received().msg)
        assertEquals(3, audio.time)
        assertTrue(audio.url, audio.url.startsWith(oss.url()))
        waitFor("the url stored") { stored().single().msg.mediaUrl == audio.url }
        assertEquals("3\"", text(lastBubble(chat), R.id.tv_duration))
    }

    /** The input bar's card action, then the sheet's first row (a friend's card): the picker it opens. */
    private fun friendCardPicker(chat: ChatActivity): Pair<Intent, ContactSelectActivity> {
        val input = chat.binding.inputView.binding
        // Opens the grid of extra input actions. The card action is found by its string resource,
        // not by a fixed position, so reordering the items does not move it.
        input.otherIcon.performClick()
        input.otherRecycler.measure(0, 0); input.otherRecycler.layout(0, 0, 1080, 1920)
        input.otherRecycler.findViewHolderForAdapterPosition(chat.binding.inputView.items.indexOfFirst { it.name == R.string.chat_input_card })!!
            .itemView.performClick()
        // The card action shows a dialog listing the person and group options in that order; row 0
        // is the person card.
        val sheet = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.lv_menu)
        assertEquals(listOf(R.string.chat_contact_card_person, R.string.chat_contact_card_group).map { chat.getString(it) },
            (0 until sheet.adapter.count).map { (sheet.adapter.getItem(it) as DialogOption).name })
        sheet.performItemClick(sheet, 0, 0)
        val pick = shadowOf(chat).nextStartedActivityForResult.intent
        // Builds ContactSelectActivity from the very intent the chat started, so the picker sees
        // the same extras.
        return pick to Robolectric.buildActivity(ContactSelectActivity::class.java, pick).setup().get()
    }

    @Test
    fun aPickedContactCardReachesBob() {
        // Carol gets a friend row and a server nickname, so the picker lists her and the card
        // carries "Carol".
        DatabaseHolder.getDatabase().openHelper.writableDatabase.execSQL(
            "INSERT INTO friend_user VALUES ('1CarolAddr', 'Carol', '', '', 1, '[]', '[]', '{}', '', '')"
        )
        server.setProfileField("1CarolAddr", "nickname", "Carol")
        val chat = chat()
        val (pick, picker) = friendCardPicker(chat)
        val fragment = picker.fragment!!
        waitFor("carol in the list") { fragment.contacts.any { it.contact.id == "1CarolAddr" } }
        // Calls the adapter's click listener directly at carol's index, so no row has to be laid
        // out or tapped.
        fragment.mAdapter.getOnItemClickListener()!!.onItemClick(fragment.mAdapter, fragment.requireView(),
            fragment.contacts.indexOfFirst { it.contact.id == "1CarolAddr" })
        // Hands the picker's result code and intent back to the chat, as if the picker had
        // finished.
        shadowOf(chat).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        val card = Msg.ContactCard.parseFrom(received().msg)
        // Type 1 is what the person option yields here. The bubble then shows the person-card
        // label.
        assertEquals(listOf(1, "1CarolAddr", "Carol"), listOf(card.type, card.id, card.name))
        waitFor("the card shown") { chat.mAdapter.data.lastOrNull()?.msgType == Biz.MsgType.ContactCard_VALUE }
        val bubble = lastBubble(chat)
        assertEquals("Carol", text(bubble, R.id.tv_name))
        assertEquals(chat.getString(R.string.chat_contact_card_person), text(bubble, R.id.tv_type))
    }

    @Test
    fun aRowReusedForAFriendWithARemarkShowsHisNickname() {
        // Dave's row has the remark 'Uncle' in the ninth column, which makes his row show a second
        // line.
        DatabaseHolder.getDatabase().openHelper.writableDatabase.execSQL(
            "INSERT INTO friend_user VALUES ('1DaveAddr', 'Dave', '', '', 1, '[]', '[]', '{}', 'Uncle', '')"
        )
        val fragment = friendCardPicker(chat()).second.fragment!!
        waitFor("dave in the list") { fragment.contacts.any { it.contact.id == "1DaveAddr" } }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_session_contact)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Bob's row has no remark, so its extra line starts out hidden. The cast gives the holder
        // type that onBindViewHolder takes.
        val row = list.findViewHolderForAdapterPosition(fragment.contacts.indexOfFirst { it.contact.id == bob.address }) as com.chad.library.adapter.base.viewholder.BaseViewHolder
        // bob's row (no remark, so no second line) is bound again for dave, as a scrolled list reuses it
        fragment.mAdapter.onBindViewHolder(row, fragment.contacts.indexOfFirst { it.contact.id == "1DaveAddr" })
        // Rebinding a reused row for dave must turn the extra line visible and fill it from the
        // nickname placeholder with "Dave".
        assertEquals(View.VISIBLE, row.itemView.findViewById<View>(R.id.tv_extra).visibility)
        assertEquals(app.getString(R.string.chat_tips_nickname_placeholder, "Dave"), text(row.itemView, R.id.tv_extra))
    }

    @Test
    fun aCapturedPhotoReachesBobAsAnImage() {
        val chat = chat()
        // onCapture starts CaptureActivity through the router, so the started intent comes from
        // RouterTestSupport after pointAt(app), not from shadowOf(chat).
        RouterTestSupport.pointAt(app)
        chat.onCapture(chat.binding.inputView)
        val capture = RouterTestSupport.awaitStarted(app)!!
        assertEquals(CaptureActivity::class.java.name, capture.component?.className)
        // the capture screen gives back the photo's media store uri
        val photo = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        val uri = Uri.parse("content://media/external/images/media/7")
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { photo.inputStream() }
        // The capture screen returns the uri in the "result" extra, not as the intent's data.
        shadowOf(chat).receiveResult(capture, Activity.RESULT_OK, Intent().putExtra("result", uri))

        assertEquals(Biz.MsgType.Image, received().msgType)
        val image = Msg.Image.parseFrom(received().msg)
        assertTrue(image.url, image.url.startsWith(oss.url()))
        waitFor("the url stored") { stored().single().msg.mediaUrl == image.url }
        assertArrayEquals(photo, File(stored().single().msg.localUrl!!).readBytes())
    }

    @Test
    fun aSentVideoIsUploadedEncryptedForBob() {
        // bob's profile gives his key, so files for him are encrypted
        server.setProfileField(bob.address, "pubKey", bob.publicKey)
        val chat = chat()
        val clip = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(4000) { (it % 11).toByte() }) }
        // what a shared video hands the chat: its file, size and length
        chat.viewModel.sendFile(chat.url, ChatMessage.create(alice, bob.address, 0, Biz.MsgType.Video_VALUE,
            MessageContent.video(null, clip.path, intArrayOf(240, 320), 3)))

        waitFor("the url stored") { !stored().singleOrNull()?.msg?.mediaUrl.isNullOrEmpty() }
        val url = stored().single().msg.mediaUrl!!
        // An encrypted upload is recognised by MediaDecryptor.ENC_MARK in its stored URL.
        assertTrue(url, url.contains(MediaDecryptor.ENC_MARK))
    }

    @Test
    fun aVideoFromBobIsStoredAndShownWithItsLength() {
        // A 75-second, 320x240 video whose URL points into the storage stub.
        val video = Msg.Video.newBuilder().setUrl(oss.url() + "/chat/video/v.mp4").setWidth(320).setHeight(240).setTime(75).build()
        val message = Biz.Message.newBuilder().setMsgId("v1").setChannelType(0).setFrom(bob.address).setTarget(alice)
            .setMsgType(Biz.MsgType.Video).setMsg(video.toByteString()).setDatetime(System.currentTimeMillis()).build()
        // bob sends with the SendMsg command. The server pushes the message to alice's client,
        // which stores it before the chat is opened.
        bob.send(Socket.Command.SendMsg.number, Api.Proto.newBuilder().setEvent(Biz.ChannelType.message.number)
            .setBody(message.toByteString()).build().toByteArray())

        waitFor("the video stored") { stored().isNotEmpty() }
        // The stored duration is the float 75, taken from the message's time.
        assertEquals(75f, stored().single().msg.duration)
        val chat = chat()
        waitFor("the chat") { chat.mAdapter.data.isNotEmpty() }
        // 75 seconds is shown as minutes and seconds: 75 = 1×60 + 15, so "01:15".
        assertEquals("01:15", text(lastBubble(chat), R.id.tv_duration))
    }
}
