/*
 * Tests that a chat's stored messages open the right screens, driving real activities under
 * Robolectric against local stubs. Messages are written straight into the database, and media
 * first goes to the object storage stub so that their urls resolve. Each test then clicks through
 * screens by taking the intent the router last started and building the next activity from it.
 * RecyclerViews are measured and laid out by hand before their rows are read. After each test the
 * storage stub, any stubbed chat server and the open database are shut.
 */
package com.bravarex.chat.media

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.widget.ImageView
import com.bravarex.chat.ui.VideoPlayerActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.ByteArrayOutputStream
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.contract2.GroupRepository
import app.storage.ChatConstants
import app.storage.DatabaseHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.widget.ChatSearchView
import com.bravarex.chat.contact.ContactInfoActivity
import com.bravarex.chat.contact.StubbedChat
import com.bravarex.chat.conversation.ChatActivity
import com.bravarex.chat.conversation.ForwardListActivity
import com.bravarex.chat.core.data.model.ForwardMsg
import com.bravarex.chat.core.data.po.MessageContent
import com.bravarex.chat.core.data.po.MessagePO
import com.bravarex.chat.group.GroupInfoActivity
import com.bravarex.chat.group.GroupUserActivity
import com.bravarex.chat.group.GroupUserListFragment
import com.bravarex.chat.ui.FileDetailActivity
import com.bravarex.chat.ui.MediaGalleryActivity
import com.bravarex.oss.sdk.OssServiceImpl
import com.seltavex.architecture.di.rootScope
import jalvatra.biz.Biz
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouterTestSupport
import stubserver.OssServer
import java.io.File

/** A chat's files and media, a forwarded record and a group's members, each opened the way the app opens it. */
@RunWith(RobolectricTestRunner::class)
class ChatFilesAndListsTest {

    /**
     * A getter, so the application is looked up on each use rather than when the test class is
     * built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Not started here: each call to upload starts it, so tests that never upload leave it idle.
     */
    private val oss = OssServer(false)
    /**
     * Set only by the group-members test, so that stop() can shut its chat server; every other
     * test leaves it null.
     */
    private var chat: StubbedChat? = null

    /**
     * Closes the database and clears the holder, so the next test does not reuse this test's
     * database.
     */
    @After
    fun stop() {
        oss.stop()
        chat?.stop()
        DatabaseHolder.opened?.close()
        DatabaseHolder.opened = null
    }

    /**
     * Leaves RouterTestSupport.waitFor's other parameters at their defaults.
     */
    private fun waitFor(what: String, condition: () -> Boolean) = RouterTestSupport.waitFor(what, condition = condition)

    /** [bytes] as a file of [type] (1 image, 3 file) on the object storage stub; its url. */
    private fun upload(name: String, bytes: ByteArray, type: Int): String {
        // Started on port 0 each time, and the app's storage url is pointed at it on the next line
        // so the upload reaches this stub.
        oss.start(0)
        ChatConstants.ossUrl = oss.url()
        // The upload reads from a path, so the bytes go to a temporary file in the cache dir,
        // which is deleted once the upload returns its url.
        val file = File(app.cacheDir, name).apply { writeBytes(bytes) }
        return runBlocking { OssServiceImpl().uploadFileWithProgress(name, file.path, type) {} }.also { file.delete() }
    }

    /**
     * The message id is "m" followed by logId (the gallery test expects "m1" for logId 1), and the
     * 1000L * logId value grows with logId, so higher logIds are the newer messages.
     */
    private fun store(logId: Long, msgType: Int, content: MessageContent) = runBlocking {
        DatabaseHolder.getDatabase().messageDao()
            .insertMessage(MessagePO(logId, "m$logId", 0, "bob", "me", 1000L * logId, 0, msgType, content, null, null))
    }

    /**
     * A RecyclerView binds no view holders until it is laid out, and
     * findViewHolderForAdapterPosition returns null before that. The count returned is the
     * adapter's item count, not the number of rows on screen.
     */
    private fun rows(list: RecyclerView): Int {
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list.adapter!!.itemCount
    }

    /** Bob's chat's pictures and files (FileManagementActivity), opened on tab [index]. */
    private fun fileManagement(index: Int) = Robolectric.buildActivity(FileManagementActivity::class.java, Intent(app, FileManagementActivity::class.java)
        .putExtra("channelType", 0).putExtra("target", "bob").putExtra("index", index)).setup().get()

    /** The chat with bob, its messages shown, and the row of message [index] laid out. */
    private fun bubbleOf(index: Int): Pair<ChatActivity, View> {
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java)
            .putExtra("address", "bob").putExtra("channelType", 0).putExtra("name", "Bob")).setup().get()
        // Waits until the adapter holds more than index messages; the database answers
        // asynchronously.
        waitFor("the messages") { chat.mAdapter.data.size > index }
        rows(chat.binding.rvMessage)
        // Throws if the row at index was not laid out within the 1080×1920 area.
        return chat to chat.binding.rvMessage.findViewHolderForAdapterPosition(index)!!.itemView
    }

    @Test
    fun aFileFoundByNameOpensItsDetailWhichDownloadsItFromTheStorage() {
        // Lets RouterTestSupport.awaitStarted hand back the intents the app starts from here on.
        RouterTestSupport.pointAt(app)
        // A repeating 0..6 byte pattern, so the downloaded copy can be compared byte for byte.
        val bytes = ByteArray(3000) { (it % 7).toByte() }
        // upload runs before the next line, which matters because oss.url() has a value only once
        // the stub is started.
        store(1, Biz.MsgType.File_VALUE, MessageContent(fileName = "plan.pdf", size = 3000, mediaUrl = upload("plan.pdf", bytes, 3)))
        // A second file that the query "plan" must leave out; nothing is uploaded at its url.
        store(2, Biz.MsgType.File_VALUE, MessageContent(fileName = "notes.txt", size = 5, mediaUrl = oss.url() + "/chat/file/n.txt"))
        // the chat's file management, files tab: its search bar
        val manage = fileManagement(1)
        // The search bar starts SearchFileActivity through the router; the activity is rebuilt
        // from that started intent.
        manage.supportFragmentManager.fragments.filterIsInstance<ChatFileFragment>().single().binding.llSearch.performClick()
        val search = Robolectric.buildActivity(SearchFileActivity::class.java, RouterTestSupport.awaitStarted(app)!!).setup().get()
        search.findViewById<ChatSearchView>(R.id.sv_search).setText("plan")
        val found = search.findViewById<RecyclerView>(R.id.rv_search_file)
        waitFor("the file found") { rows(found) == 1 }
        val row = found.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("plan.pdf", row.findViewById<TextView>(R.id.tv_file_name).text.toString())
        row.performClick()

        val detail = Robolectric.buildActivity(FileDetailActivity::class.java, RouterTestSupport.awaitStarted(app)!!).setup().get()
        assertEquals("plan.pdf", detail.binding.tvFileName.text.toString())
        // 3000 bytes / 1024 = 2.9296… KB, shown rounded to two places.
        assertEquals("2.93KB", detail.binding.tvFileSize.text.toString())
        // The open action stays hidden until the file is on disk, so its visibility becomes
        // VISIBLE once the download has finished.
        assertEquals(View.GONE, detail.binding.llOpen.visibility)
        // Granted before the click, so the download goes ahead without asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        detail.binding.tvDownload.performClick()
        waitFor("the download") { detail.binding.llOpen.visibility == View.VISIBLE }
        // The file the detail screen now points to holds exactly the bytes that were uploaded.
        assertArrayEquals(bytes, File(detail.file!!.path!!).readBytes())
    }

    @Test
    fun aTappedImageOpensTheGalleryOnThatImage() {
        RouterTestSupport.pointAt(app)
        // The bytes are not a real image. This test checks only which message and url the gallery
        // opens with.
        val url = upload("cat.png", ByteArray(500) { 3 }, 1)
        store(1, Biz.MsgType.Image_VALUE, MessageContent(mediaUrl = url, width = 40, height = 30))
        val (_, row) = bubbleOf(0)
        row.findViewById<View>(R.id.iv_image).performClick()

        val open = RouterTestSupport.awaitStarted(app)!!
        val gallery = Robolectric.buildActivity(MediaGalleryActivity::class.java, open).setup().get()
        val page = gallery.supportFragmentManager.fragments.filterIsInstance<ImageGalleryFragment>().single()
        // "m1" is the message id that store gives logId 1.
        assertEquals("m1", page.chatMessage!!.msgId)
        assertEquals(url, page.url)
    }

    @Test
    fun aForwardedRecordOpensItsMessages() {
        RouterTestSupport.pointAt(app)
        // Two forwarded text messages in the record. The list must show them in this order, each
        // with its sender's name.
        val logs = listOf(
            ForwardMsg("", "Carol", Biz.MsgType.Text_VALUE, MessageContent(content = "lunch at one?"), 1000),
            ForwardMsg("", "Dave", Biz.MsgType.Text_VALUE, MessageContent(content = "yes"), 2000),
        )
        store(1, Biz.MsgType.Forward_VALUE, MessageContent(forwardLogs = logs))
        val (_, row) = bubbleOf(0)
        // The clickable content is the first child of the message layout.
        row.findViewById<View>(R.id.message_layout).getChildAt0().performClick()

        val list = Robolectric.buildActivity(ForwardListActivity::class.java, RouterTestSupport.awaitStarted(app)!!).setup().get()
        val rv = list.binding.rvForward
        assertEquals(2, rows(rv))
        val shown = (0 until 2).map { i ->
            val item = rv.findViewHolderForAdapterPosition(i)!!.itemView
            item.findViewById<TextView>(R.id.tv_name).text.toString() to item.findViewById<TextView>(R.id.tv_message).text.toString()
        }
        assertEquals(listOf("Carol" to "lunch at one?", "Dave" to "yes"), shown)
    }

    @Test
    fun theGroupsMembersAreListedAndAMemberOpensHisPage() {
        // Kept in the field so that stop() shuts this chat server after the test.
        val chat = StubbedChat().also { chat = it }
        RouterTestSupport.pointAt(app)
        val gid = 100L
        // Three members with the user first; the assertion on the first member depends on that
        // order.
        chat.server.setGroup(gid, listOf(chat.address, "1BobAddress", "1CarolAddress"))
        // the group as the app has read it (the user owns it)
        runBlocking { rootScope.get<GroupRepository>().getGroupInfo(chat.server.url(), gid, 1) }
        val info = Robolectric.buildActivity(GroupInfoActivity::class.java, Intent().putExtra("groupId", gid)).setup().get()
        // The group info screen loads its group asynchronously; the members entry is clicked only
        // once it has.
        waitFor("the group") { info.groupInfo != null }
        info.findViewById<View>(R.id.ll_see_member).performClick()

        val members = Robolectric.buildActivity(GroupUserActivity::class.java, RouterTestSupport.awaitStarted(app)!!).setup().get()
        val list = members.supportFragmentManager.fragments.filterIsInstance<GroupUserListFragment>().single()
        // Waits until all three members from the server are in the fragment's list.
        waitFor("the members") { list.userList.size == 3 }
        val rv = list.requireView().findViewById<RecyclerView>(R.id.rv_group_users)
        assertEquals(chat.address, list.userList.first().address)
        // Bob's position is looked up rather than assumed, since only the user's place at the top
        // is checked.
        val bob = list.userList.indexOfFirst { it.address == "1BobAddress" }
        // the list is read again from the server: its row is laid out once that has settled
        waitFor("bob's row") { rows(rv) == 3 && rv.findViewHolderForAdapterPosition(bob) != null }
        rv.findViewHolderForAdapterPosition(bob)!!.itemView.findViewById<View>(R.id.ll_item).performClick()

        val page = RouterTestSupport.awaitStarted(app)!!
        assertEquals(ContactInfoActivity::class.java.name, page.component?.className)
        // the owner's role goes with it, so the page offers him the owner's actions on the member
        assertEquals(listOf("1BobAddress", gid, 2), listOf(page.getStringExtra("address"), page.getLongExtra("groupId", 0), page.getIntExtra("role", 0)))
    }

    @Test
    fun anImageMessageDrawsItsPictureInTheBubble() {
        // A real 40×30 PNG, so that decoding the download yields a bitmap.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        store(1, Biz.MsgType.Image_VALUE, MessageContent(mediaUrl = upload("cat.png", png.toByteArray(), 1), width = 40, height = 30))
        val (chat, row) = bubbleOf(0)
        val image = row.findViewById<ImageView>(R.id.iv_image)
        // Glide loads the message through the app's module (its loader fetches the url): the picture, not the placeholder
        waitFor("the picture") {
            // The row is laid out again on each poll so that the image view can receive the
            // finished load.
            rows(chat.binding.rvMessage)
            val shown = image.drawable
            (if (shown is TransitionDrawable) shown.getDrawable(shown.numberOfLayers - 1) else shown) is BitmapDrawable
        }
    }

    @Test
    fun aTappedVideoPlaysInThePlayer() {
        RouterTestSupport.pointAt(app)
        // A repeating 0..10 byte pattern, so the file the player gets can be compared with the
        // upload.
        val clip = ByteArray(4000) { (it % 11).toByte() }
        store(1, Biz.MsgType.Video_VALUE, MessageContent(mediaUrl = upload("clip.mp4", clip, 2), width = 320, height = 240, duration = 3f))
        val (_, row) = bubbleOf(0)
        row.findViewById<View>(R.id.iv_image).performClick()

        val open = RouterTestSupport.awaitStarted(app)!!
        assertEquals(VideoPlayerActivity::class.java.name, open.component?.className)
        // The player receives a local file path, not the remote url: the file must already hold
        // exactly the uploaded bytes when the player starts.
        assertArrayEquals(clip, File(open.getStringExtra("url")!!).readBytes())
    }

    @Test
    fun listRowsTakeTheirOwnHeightAndTheFileListsPullToRefresh() {
        // These urls are not on the storage stub. This test checks only layout and the wrapping
        // refresh layouts, not downloads.
        store(1, Biz.MsgType.File_VALUE, MessageContent(fileName = "a.pdf", size = 10, mediaUrl = "http://127.0.0.1:9/a.pdf"))
        store(2, Biz.MsgType.File_VALUE, MessageContent(fileName = "b.pdf", size = 10, mediaUrl = "http://127.0.0.1:9/b.pdf"))
        // A notification message after the two files, so the chat's last row is a notice.
        store(3, Biz.MsgType.Notification_VALUE, MessageContent.notification("bob joined", 1))
        // the notice's row leaves room for the rows after it
        bubbleOf(2).first.binding.rvMessage.let { list -> waitFor("every row laid out") { rows(list) == 3 && list.findViewHolderForAdapterPosition(2) != null } }

        val manage = fileManagement(1)
        val files = manage.supportFragmentManager.fragments.filterIsInstance<ChatFileFragment>().single().requireView().findViewById<RecyclerView>(R.id.rv_chat_file)
        // The file list is wrapped directly in a SmartRefreshLayout, which provides its
        // pull-to-refresh.
        assertTrue(files.parent is SmartRefreshLayout)
        waitFor("both files laid out") { rows(files) == 2 && files.findViewHolderForAdapterPosition(1) != null }
        val media = manage.supportFragmentManager.fragments.filterIsInstance<ChatMediaFragment>().single()
        assertTrue(media.requireView().findViewById<View>(R.id.rv_chat_media).parent is SmartRefreshLayout)

        val contact = Robolectric.buildActivity(ContactInfoActivity::class.java, Intent().putExtra("address", "bob")).setup().get()
        // The contact page's history and files rows each begin with a TextView that carries the
        // matching string resource.
        for ((row, label) in listOf(R.id.ll_chat_history to R.string.contacts_chat_history, R.id.ll_files to R.string.contacts_chat_files)) {
            assertEquals(app.getString(label), (contact.findViewById<android.view.ViewGroup>(row).getChildAt(0) as TextView).text.toString())
        }
    }

    @Test
    fun theMediaListLoadsOlderPicturesOnLoadMore() {
        (1L..25L).forEach { store(it, Biz.MsgType.Image_VALUE, MessageContent(mediaUrl = "http://127.0.0.1:9/$it.png", width = 4, height = 3)) }
        val manage = fileManagement(0)
        val media = manage.supportFragmentManager.fragments.filterIsInstance<ChatMediaFragment>().single()
        // Header rows are skipped, so only the messages' logIds are compared.
        fun shown() = media.mAdapter.data.filter { !it.isHeader }.map { (it.content as com.bravarex.chat.core.data.model.ChatMessage).logId }
        waitFor("the first page") { shown().size == 20 }
        // Triggers load-more as if the user had pulled past the end, which fetches the older
        // pictures.
        media.requireView().findViewById<SmartRefreshLayout>(R.id.swipeLayout).autoLoadMore()
        waitFor("the older pictures") { shown().size >= 25 }
        // Newest first: logId 25 has the highest 1000L * logId value, so the order runs from 25
        // down to 1.
        assertEquals((25L downTo 1L).toList(), shown())
    }

    /**
     * Casts to ViewGroup, so it throws if the view has no children to hold.
     */
    private fun View.getChildAt0(): View = (this as android.view.ViewGroup).getChildAt(0)
}
