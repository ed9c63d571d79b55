package com.bn.chatpro

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.chat.listeners.DelayedTask
import com.bravarex.chat.app.MainActivity
import com.bravarex.chat.app.SplashActivity
import com.bravarex.chat.router.main.MainService
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouteServiceFactory
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherShowsTheSplashThenTheMainScreenWithItsTabs() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is ChatApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        assertEquals("Chat", splash.findViewById<TextView>(R.id.splash_title).text.toString())

        if (RouteServiceFactory.find<MainService>("/main/service") == null) {
            // MainServiceImpl is not in the build yet: run what its checkLogin callback posts
            splash.window.decorView.post(DelayedTask(splash, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // /app/main goes to the main screen (the login interceptor, once built, diverts a start
        // without an account to /main/choose_login), and the splash closes
        val next = shadowOf(splash).nextStartedActivity
        assertNotNull(next)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.main_bottom_nav)
        val visible = (0 until nav.menu.size()).map { nav.menu.getItem(it) }.filter { it.isVisible }
        assertEquals(listOf("Chats", "Contacts", "Explore", "Me"), visible.map { it.title.toString() })
        // the sessions fragment is not built yet: its tab shows the empty page
        assertEquals(visible[0].itemId, nav.selectedItemId)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.main_empty_tab).visibility)

        // the account tab, as LanguageActivity opens it (tab 3)
        MainActivity.onTabChanged(main, model.tabstate.TabPosition(3, 0))
        assertEquals(visible[3].itemId, nav.selectedItemId)
    }
}
