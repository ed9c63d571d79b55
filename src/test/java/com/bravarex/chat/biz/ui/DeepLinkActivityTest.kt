package com.bravarex.chat.biz.ui

import android.content.Intent
import android.net.Uri
import android.os.Handler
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
        // ARouter is set up once per JVM: when an earlier test did it, point its context and main
        // handler at this test's application and looper.
        val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        router.getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
        router.getDeclaredField("mHandler").apply { isAccessible = true }.set(null, Handler(Looper.getMainLooper()))
        Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(app).nextStartedActivity
            assertEquals(MainActivity::class.java.name, started.component?.className)
            assertEquals(link, started.getParcelableExtra<Uri>("route"))

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertTrue(controller.get().isFinishing)
        }
    }
}
