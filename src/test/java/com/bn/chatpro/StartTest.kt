/*
 * Drives the app's cold start as a user would see it, under Robolectric. The package's launch
 * intent builds the splash, and the router's start of the next screen is awaited. The main screen
 * is then built on its own so its bottom tabs can be checked. The router must be pointed at the
 * application before any activity is built, because the splash routes during its setup. The second
 * half does not depend on the first: MainActivity is created directly, not from the awaited
 * intent.
 */
package com.bn.chatpro

import router.RouterTestSupport
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bravarex.chat.app.MainActivity
import com.bravarex.chat.app.SplashActivity
import com.bravarex.chat.conversation.SessionFragment
import com.bravarex.chat.login.ChooseLoginActivity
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherShowsTheSplashThenTheMainScreenWithItsTabs() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is ChatApplication)
        // The launcher intent comes from the manifest, so the !! fails here if no activity is
        // declared as the launcher.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        RouterTestSupport.pointAt(app)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        assertEquals("Chat", splash.findViewById<TextView>(R.id.splash_title).text.toString())

        // The splash asks for /app/main; without an account the login interceptor (it runs on the
        // router's thread pool) sends the start to the login screen instead, and the splash closes
        val next = RouterTestSupport.awaitStarted(app)
        assertNotNull(next)
        assertEquals(ChooseLoginActivity::class.java.name, next!!.component!!.className)
        // Two seconds of main-looper time let any delayed close of the splash run before
        // isFinishing is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.main_bottom_nav)
        // Only visible menu items count, so a hidden item in the menu changes neither the expected
        // titles nor the indexes used below.
        val visible = (0 until nav.menu.size()).map { nav.menu.getItem(it) }.filter { it.isVisible }
        assertEquals(listOf("Chats", "Contacts", "Explore", "Me"), visible.map { it.title.toString() })
        // the sessions tab shows its fragment
        assertEquals(visible[0].itemId, nav.selectedItemId)
        assertEquals(View.GONE, main.findViewById<View>(R.id.main_empty_tab).visibility)
        assertTrue(main.supportFragmentManager.findFragmentByTag("/main/session") is SessionFragment)

        // the account tab, as LanguageActivity opens it (tab 3)
        MainActivity.onTabChanged(main, model.tabstate.TabPosition(3, 0))
        // Index 3 of the visible list is the fourth title, "Me", so TabPosition(3, 0) must select
        // the fourth visible tab.
        assertEquals(visible[3].itemId, nav.selectedItemId)
    }
}
