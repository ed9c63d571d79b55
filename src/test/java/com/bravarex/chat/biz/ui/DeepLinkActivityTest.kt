package com.bravarex.chat.biz.ui

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.bravarex.chat.login.ChooseLoginActivity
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
    fun aLinkOpenedWithoutAnAccountGoesToTheMainRouteWhichAsksForALoginAndTheScreenCloses() {
        val app = RuntimeEnvironment.getApplication()
        val link = Uri.parse("app://link/open?type=wallet&id=7")
        val intent = Intent(app, DeepLinkActivity::class.java).setData(link)
        // ARouter is set up once per JVM: when an earlier test did it, point its context and main
        // handler at this test's application and looper.
        val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        router.getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
        router.getDeclaredField("mHandler").apply { isAccessible = true }.set(null, Handler(Looper.getMainLooper()))
        Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup().use { controller ->
            // The link goes to /app/main, which needs an account: with none, the login interceptor
            // (on the router's thread pool) opens the login screen instead
            var started: Intent? = null
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                started = shadowOf(app).nextStartedActivity ?: (Thread.sleep(20).let { null })
                if (started != null) break
            }
            assertEquals(ChooseLoginActivity::class.java.name, started?.component?.className)

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertTrue(controller.get().isFinishing)
        }
    }
}
