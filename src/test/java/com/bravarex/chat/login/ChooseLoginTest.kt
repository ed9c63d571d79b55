package com.bravarex.chat.login

import android.content.Intent
import android.view.View
import com.bravarex.chat.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.litepal.LitePal
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChooseLoginTest {

    @Before
    fun start() {
        // as the app does at start (ChatApplication)
        LitePal.initialize(RuntimeEnvironment.getApplication())
    }

    @Test
    fun anExpiredSessionIsToldAndNoWalletSwitchIsOfferedWithoutLocalWallets() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChooseLoginActivity::class.java)
            .putExtra("expired", true)
        val activity = Robolectric.buildActivity(ChooseLoginActivity::class.java, intent).setup().get()
        assertEquals(activity.getString(R.string.login_tips_expired), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_switch_wallet).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_create).visibility)
    }
}
