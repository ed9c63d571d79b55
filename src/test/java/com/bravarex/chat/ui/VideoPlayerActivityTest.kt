/*
 * Checks that VideoPlayerActivity plays a message's local file rather than its remote URL, and
 * that it starts playing. It also checks that the screen finishes at once when started with no
 * message. ShadowMediaPlayer needs media info for a data source before it can play it, so the
 * local path is registered before the screen is built.
 */
package com.bravarex.chat.ui

import android.content.Intent
import android.os.Looper
import com.bravarex.chat.R
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.po.MessageContent
import jalvatra.biz.Biz
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import xyz.doikki.videoplayer.player.VideoView
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivityTest {

    @Test
    fun aVideoMessageWithALocalCopyPlaysThatCopy() {
        // The file holds 16 zero bytes; the 3000 ms length comes from the registered media info,
        // not from the file.
        val local = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").apply { writeBytes(ByteArray(16)) }
        // the host's media player plays what it is told of: a 3 s clip
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(local.absolutePath), ShadowMediaPlayer.MediaInfo(3000, 0))
        // mediaUrl and localUrl differ, so the url assertion shows which one the screen picked.
        val message = ChatMessage.create("me", "bob", 0, Biz.MsgType.Video_VALUE,
            MessageContent(mediaUrl = "http://127.0.0.1:1/clip.mp4", localUrl = local.absolutePath))
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity::class.java)
            .putExtra("message", message)
        val screen = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup()
        val activity = screen.get()
        assertEquals(local.absolutePath, activity.url)
        assertFalse(activity.isFinishing)
        // Idled so the player events posted to the main looper run before isPlaying is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.findViewById<VideoView>(R.id.video_player).isPlaying)
        // Walks the screen through pause, stop and destroy so it and its player are torn down at
        // the end.
        screen.pause().stop().destroy()
    }

    @Test
    fun withNothingToPlayTheScreenCloses() {
        val screen = Robolectric.buildActivity(VideoPlayerActivity::class.java).setup()
        assertTrue(screen.get().isFinishing)
        screen.destroy()
    }
}
