/*
 * Drives the first login screen in Robolectric by tapping its views, then reads which screen it
 * opened next through RouterTestSupport.awaitStarted. Each test builds the activity itself, so the
 * @Before step must set up the local store and the router on the test application before any
 * activity exists. The agreement checkbox gates the create, import and phone-login paths, so the
 * tests tick it before taking any of them.
 */
package com.bravarex.chat.login

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.bravarex.chat.R
import com.bravarex.chat.account.AgreementActivity
import com.bravarex.chat.account.ImportLocalAccountActivity
import com.bravarex.chat.login.words.CreateWalletActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.litepal.LitePal
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import router.RouterTestSupport

@RunWith(RobolectricTestRunner::class)
class ChooseLoginTest {

    /**
     * A getter, so each read returns the application Robolectric made for the running test and not
     * one cached from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // as the app does at start (ChatApplication)
        LitePal.initialize(app)
        RouterTestSupport.pointAt(app)
    }

    @Test
    fun anExpiredSessionIsToldAndNoWalletSwitchIsOfferedWithoutLocalWallets() {
        // With "expired" set to true, the screen shows the expired-session toast as soon as setup
        // runs, with no tap needed.
        val intent = Intent(app, ChooseLoginActivity::class.java)
            .putExtra("expired", true)
        val activity = Robolectric.buildActivity(ChooseLoginActivity::class.java, intent).setup().get()
        assertEquals(activity.getString(R.string.login_tips_expired), ShadowToast.getTextOfLatestToast())
        // The local store starts empty, so no wallet exists to switch to: the switch entry stays
        // GONE while create is still offered.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_switch_wallet).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_create).visibility)
    }

    @Test
    fun creatingWaitsForTheAgreementWhosePageAndTheLocalAccountsOpenFromHere() {
        val activity = Robolectric.buildActivity(ChooseLoginActivity::class.java).setup().get()
        // Import is tapped before the checkbox is ticked, so the agreement toast is its only
        // result. performClick on cb_agree toggles the box, so a second tick would undo the
        // agreement.
        activity.findViewById<View>(R.id.tv_import).performClick()
        assertEquals(activity.getString(R.string.login_tips_agree), ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.cb_agree).performClick()
        activity.findViewById<View>(R.id.tv_create).performClick()
        // awaitStarted yields a nullable Intent, so the safe calls turn a missing start into a
        // failed comparison with null.
        assertEquals(CreateWalletActivity::class.java.name, RouterTestSupport.awaitStarted(app)?.component?.className)

        activity.findViewById<View>(R.id.tv_protocol).performClick()
        val terms = RouterTestSupport.awaitStarted(app)!!
        assertEquals(AgreementActivity::class.java.name, terms.component?.className)
        // The page is built from the very intent the protocol link started, so it loads the URL
        // that intent selects, here the agreement asset.
        val page = Robolectric.buildActivity(AgreementActivity::class.java, terms).setup().get()
        assertEquals("file:///android_asset/agreement.html", shadowOf(page.findViewById<WebView>(R.id.wv_agreement)).lastLoadedUrl)
        // both pages the app opens are shipped
        listOf("agreement.html", "privacy.html").forEach { assertTrue(it, app.assets.open(it).reader().readText().contains("<h1>")) }

        activity.findViewById<View>(R.id.ll_loginold).performClick()
        assertEquals(ImportLocalAccountActivity::class.java.name, RouterTestSupport.awaitStarted(app)?.component?.className)
    }

    @Test
    fun theBackupLoginStartsByPhoneAndSwitchesToEmail() {
        val activity = Robolectric.buildActivity(ChooseLoginActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.cb_agree).performClick()
        activity.findViewById<View>(R.id.btn_login).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, RouterTestSupport.awaitStarted(app)).setup().get()
        // loginType 1 is the phone form, which is shown first. Tapping ll_login_type moves it to
        // 2, the email form, which hides the phone field and changes the screen's title.
        assertEquals(1, login.loginType)
        assertEquals(View.VISIBLE, login.findViewById<EditText>(R.id.et_phone).visibility)
        login.findViewById<View>(R.id.ll_login_type).performClick()
        assertEquals(2, login.loginType)
        assertEquals(View.VISIBLE, login.findViewById<EditText>(R.id.et_email).visibility)
        assertEquals(View.GONE, login.findViewById<EditText>(R.id.et_phone).visibility)
        assertEquals(app.getString(R.string.chat_login_by_email), login.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
