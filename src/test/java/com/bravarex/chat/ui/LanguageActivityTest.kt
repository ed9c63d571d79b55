/*
 * Checks that choosing a language on LanguageActivity stores it in LanguageSetting, finishes the
 * screen and restarts the main screen. It also checks that a fresh screen marks the stored choice.
 * RouterTestSupport.pointAt must run before the click, so that awaitStarted can return the intent
 * the screen starts.
 */
package com.bravarex.chat.ui

import android.view.View
import com.bravarex.chat.R
import com.bravarex.chat.login.ChooseLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import router.RouterTestSupport
import settings.LanguageSetting

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {

    @Test
    fun choosingALanguageStoresItAndRestartsTheScreens() {
        val app = RuntimeEnvironment.getApplication()
        RouterTestSupport.pointAt(app)
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // no choice stored yet: the system language (English here) is marked
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_en).visibility)

        activity.findViewById<View>(R.id.tv_turkish).performClick()
        // 7 is the value the Turkish row stores; the second screen built below must read it back.
        assertEquals(7, LanguageSetting.language())
        assertTrue(activity.isFinishing)
        // the main screen is opened anew; with nobody logged in the router leads to the login screen
        assertEquals(ChooseLoginActivity::class.java.name, RouterTestSupport.awaitStarted(app)?.component?.className)

        // A screen built after the choice shows only the stored language's mark, so the choice is
        // read back when the screen is set up.
        val again = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.iv_tr).visibility)
        assertEquals(View.GONE, again.findViewById<View>(R.id.iv_en).visibility)
    }
}
