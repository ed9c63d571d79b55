package com.bravarex.chat.conversation

import android.content.Intent
import android.os.Looper
import app.download.MediaDecryptor
import app.storage.ChatConstants
import app.storage.DatabaseHolder
import com.seltavex.architecture.data.LocalFile
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouterTestSupport
import stubserver.OssServer
import java.io.File

/** An image picked in a chat goes to the object storage; the message sent carries its URL, which reads back, and its size. */
@RunWith(RobolectricTestRunner::class)
class SendImageTest {

    private val oss = OssServer(false)

    @Before
    fun start() {
        oss.start(0)
        ChatConstants.ossUrl = oss.url()
    }

    @After
    fun stop() {
        oss.stop()
        DatabaseHolder.opened?.close()
        DatabaseHolder.opened = null
    }

    private fun waitFor(what: String, condition: () -> Boolean) = RouterTestSupport.waitFor(what, condition = condition)

    @Test
    fun aPickedImageIsUploadedAndTheSentMessageCarriesItsUrl() {
        val app = RuntimeEnvironment.getApplication()
        val db = DatabaseHolder.getDatabase()
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO friend_user VALUES (?, ?, '', '', ?, '[]', '[]', '{}', '', '')", arrayOf<Any>("bob", "Bob", 0)
        )
        val intent = Intent(app, ChatActivity::class.java)
            .putExtra("address", "bob").putExtra("channelType", 0).putExtra("name", "Bob")
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // a landscape picture, 32 wide and 20 high
        val picture = File(app.cacheDir, "cat.png").apply { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(32, 20, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", this) }

        // what the gallery's result does with each picked picture
        SendImageFileAction(chat)(picture)

        var url = ""
        waitFor("the uploaded url stored with the message") {
            url = runBlocking { db.messageDao().getOlderMessagesWithFocus("bob", 0, Long.MAX_VALUE, 20) }
                .singleOrNull()?.msg?.mediaUrl.orEmpty()
            url.isNotEmpty()
        }
        assertTrue(url, url.startsWith(oss.url() + "/chat/image/"))
        // Bob has no key, so the picture goes plain and its url carries no mark to decrypt
        assertFalse(url, url.contains(MediaDecryptor.ENC_MARK))
        assertEquals(url, chat.mAdapter.data.last().msg.mediaUrl)
        // its size goes with it as it is: 32 wide, 20 high
        assertEquals(listOf(32, 20), chat.mAdapter.data.last().msg.let { listOf(it.width, it.height) })
        // a receiver loads the media from that url: the picture as sent (no key with Bob, so not encrypted)
        var back: Result<LocalFile>? = null
        MediaDecryptor.loadMedia(url).observeForever { back = it }
        waitFor("the media read back") { back != null }
        assertArrayEquals(picture.readBytes(), (back as Result.Success).data.file!!.readBytes())
    }
}
