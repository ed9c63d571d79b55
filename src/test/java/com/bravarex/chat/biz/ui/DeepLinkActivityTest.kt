package com.bravarex.chat.biz.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.bravarex.chat.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {

    @Test
    fun aLinkOpenedWhileTheMainScreenIsNotRunningIsHandedToItWholeAndTheScreenCloses() {
        val app = RuntimeEnvironment.getApplication()
        val link = Uri.parse("app://link/open?type=wallet&id=7")
        val intent = Intent(app, DeepLinkActivity::class.java).setData(link)
        Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup().use { controller ->
            val started = shadowOf(app).nextStartedActivity
            assertEquals(MainActivity::class.java.name, started.component?.className)
            assertEquals(link, started.getParcelableExtra<Uri>("route"))

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertTrue(controller.get().isFinishing)
        }
    }
}
