package com.bravarex.chat.biz.ui

import router.RouterTestSupport
import android.content.Intent
import android.net.Uri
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
        RouterTestSupport.pointAt(app)
        Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup().use { controller ->
            // The link goes to /app/main, which needs an account: with none, the login interceptor
            // (on the router's thread pool) opens the login screen instead
            val started = RouterTestSupport.awaitStarted(app)
            assertEquals(ChooseLoginActivity::class.java.name, started?.component?.className)

            // Half a second of main-looper time lets the screen's own close run before isFinishing
            // is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertTrue(controller.get().isFinishing)
        }
    }
}
