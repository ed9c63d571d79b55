/*
 * Checks the edit-nickname and import-account screens against a stub session, with no real login.
 * Before each test, Koin is restarted with a proxy LoginController and the two view models these
 * screens fetch. It is stopped after each test, so no module is left for other test classes. Each
 * test builds its activity, fills fields, taps the button and reads the toast the screen raises.
 */
package com.bravarex.chat.account

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import chat.session.LoginController
import chat.session.UserInfo
import com.bravarex.chat.R
import com.bravarex.chat.login.words.ImportAccountActivity
import com.bravarex.chat.login.words.ImportAccountViewModel
import com.bravarex.chat.ui.EditInfoActivity
import com.bravarex.chat.vm.EditInfoViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    /**
     * The one LiveData the proxy hands out for getCurrent; the edit screen reads the nickname
     * shown in its field from it.
     */
    private val current = MutableLiveData(UserInfo.Builder("0xabc").setNickname("Alice").build())

    @Before
    fun start() {
        // The session is only read here: its current user is Alice, everything else answers null.
        val login = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoginController::class.java)) { _, m, _ ->
            if (m.name == "getCurrent") current else null
        } as LoginController
        // stopKoin comes first because startKoin throws while a context from an earlier test is
        // still running.
        stopKoin()
        startKoin {
            modules(module {
                single { login }
                viewModel { ImportAccountViewModel(get()) }
                viewModel { EditInfoViewModel(get()) }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun editInfoShowsTheNicknameAndRefusesAnEmptyOne() {
        val activity = Robolectric.buildActivity(EditInfoActivity::class.java).setup().get()
        val name = activity.findViewById<EditText>(R.id.et_name)
        assertEquals("Alice", name.text.toString())
        // The nickname has 5 characters, so the counter shows the 20-limit tip formatted with 5.
        assertEquals(activity.getString(R.string.chat_tips_num_20, 5), activity.findViewById<TextView>(R.id.tv_name_count).text.toString())

        // Whitespace only must count as empty: the toast and the still-open screen show that
        // nothing was sent.
        name.setText("   ")
        activity.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals(activity.getString(R.string.chat_tip_nickname_empty), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        // the same name again sends nothing and just closes the screen
        name.setText("Alice")
        activity.findViewById<View>(R.id.tv_submit).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun importRefusesWeakOrDifferingPasswordsBeforeImporting() {
        val activity = Robolectric.buildActivity(ImportAccountActivity::class.java).setup().get()
        // Every call uses the same 12-word mnemonic and wallet name, so only the two passwords
        // vary between the cases; each call ends by tapping import.
        fun fill(first: String, second: String) {
            activity.findViewById<EditText>(R.id.et_mnem).setText("abandon ability able about above absent absorb abstract absurd abuse access accident")
            activity.findViewById<EditText>(R.id.et_wallet_name).setText("main")
            activity.findViewById<EditText>(R.id.et_wallet_password).setText(first)
            activity.findViewById<EditText>(R.id.et_wallet_password_again).setText(second)
            activity.findViewById<View>(R.id.btn_import).performClick()
        }
        // Eight letters and no digit: refused with the weak-password tip, even though both entries
        // match.
        fill("abcdefgh", "abcdefgh")
        assertEquals(activity.getString(R.string.chat_tips_update_encrypt_pwd5), ShadowToast.getTextOfLatestToast())
        // Letters and digits pass the strength check, but the entries differ in their last
        // character, so the mismatch tip is shown instead.
        fill("abc12345", "abc12346")
        assertEquals(activity.getString(R.string.chat_tips_update_encrypt_pwd6), ShadowToast.getTextOfLatestToast())
    }
}
