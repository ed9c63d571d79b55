/*
 * Drives the settings and feedback screens under Robolectric and checks them against the shared
 * ServerConfig singleton. The first test seeds the notify flag before the activity is built, so
 * the switch starts opened. Each click must then flip both the switch and the stored flag. The
 * second test sets the address before FeedbackActivity starts, then reads it back from the shown
 * text, the clipboard and the latest toast.
 */
package com.bravarex.chat.setting

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import app.session.data.ServerConfig
import com.bravarex.chat.R
import com.bravarex.chat.ui.FeedbackActivity
import com.bravarex.widget.SwitchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingCenterActivityTest {

    @Test
    fun theMessageSwitchTurnsMessageNotificationsOffAndOn() {
        // Set before buildActivity, so the isOpened assertion below sees the stored value rather
        // than whatever the flag held before.
        ServerConfig.getInstance().setNotifyEnabled(true)
        val activity = Robolectric.buildActivity(SettingCenterActivity::class.java).setup().get()
        val newMsg = activity.findViewById<SwitchView>(R.id.new_msg)
        assertTrue(newMsg.isOpened())
        // each switch's row says what it turns on
        val words = org.robolectric.Shadows.shadowOf(activity.window.decorView).innerText()
        assertTrue(words, words.contains(activity.getString(R.string.account_setting_new_msg)) && words.contains(activity.getString(R.string.account_setting_new_call)))

        newMsg.performClick()
        assertFalse(newMsg.isOpened())
        assertFalse(ServerConfig.getInstance().isNotifyEnabled())

        newMsg.performClick()
        assertTrue(ServerConfig.getInstance().isNotifyEnabled())
        // the system allows notifications here, so no "blocked" mark shows
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iv_set_msg).visibility)
    }

    @Test
    fun feedbackShowsTheAccountIdAndCopiesIt() {
        // setAddress is called on the class, unlike the instance calls above, and it runs before
        // setup so the uid view shows it once the screen is built.
        ServerConfig.setAddress("0xfeed")
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        assertEquals("0xfeed", activity.findViewById<TextView>(R.id.tv_uid).text.toString())

        activity.findViewById<View>(R.id.tv_copy_address).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // primaryClip is non-null only if the copy click put a clip there; !! turns a missing clip
        // into a test failure.
        assertEquals("0xfeed", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(activity.getString(R.string.chat_tips_copy_address), ShadowToast.getTextOfLatestToast())
    }
}
