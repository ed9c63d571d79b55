/*
 * Runs the import-by-mnemonic and phone-login flows against stub chat and chain servers, then
 * checks the stored address, the session and the wallet they produce. The @Before step starts the
 * stubs and points every URL source the tests set at them. The @After step clears the address, so
 * each test begins with none. Most steps finish on other threads, so the tests poll with waitFor
 * while draining the main looper, and only then assert. Where the mnemonic is known, the expected
 * address is recomputed from it with Walletapi instead of being read off a screen.
 */
package com.bravarex.chat.login

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.storage.AddressPrefListener
import app.storage.AppConfig
import app.storage.ChatConstants
import chat.session.LoginController
import com.bravarex.chat.R
import com.bravarex.chat.app.MainActivity
import com.bravarex.chat.login.words.CreateMnemActivity
import com.bravarex.chat.login.words.ImportAccountActivity
import com.bravarex.chat.security.EncryptPasswordActivity
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.utils.GoWallet
import com.bravarex.widget.verify.VerifyCodeDialog
import com.seltavex.architecture.di.rootScope
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import router.RouterTestSupport
import stubserver.StubServers
import walletapi.Walletapi

/** Logging in with an existing mnemonic, as the login screen leads to the import screen; the chat server keeps the account's profile. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    private lateinit var servers: StubServers
    /**
     * A twelve-word phrase that the import accepts; its upper-case form is among the refused
     * inputs below.
     */
    private val mnemonic = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"

    @Before
    fun start() {
        servers = StubServers.start(0, 0, 0, false)
        // The stub URLs go into system properties, ChatConstants and each RetrofitUrlManager
        // domain, so whichever of these a request reads leads to a stub. Only WALLET points at the
        // chain stub.
        System.setProperty("chat.serverUrl", servers.chat.url())
        System.setProperty("wallet.goUrl", servers.chain.url())
        ChatConstants.defaultChatUrl = servers.chat.url()
        // the app's settings, read before this test started the stubs, point at them
        listOf("CENTRALIZED", "PHP", "CHAT", "CONTRACT").forEach { RetrofitUrlManager.getInstance().putDomain(it, servers.chat.url()) }
        RetrofitUrlManager.getInstance().putDomain("WALLET", servers.chain.url())
        RouterTestSupport.pointAt(RuntimeEnvironment.getApplication())
        // the address listener the app's settings registered once, in this JVM's first test, on that test's settings
        RuntimeEnvironment.getApplication().getSharedPreferences("app_config", 0).registerOnSharedPreferenceChangeListener(AddressPrefListener.INSTANCE)
    }

    @After
    fun stop() {
        // Resetting the address to empty lets the next test start with none, which the first test
        // asserts after each refused import.
        AppConfig.setAddress("")
        servers.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        // Caps each wait at 40000 ms and returns silently on timeout, so the assertion after each
        // call is what fails.
        val end = System.currentTimeMillis() + 40000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Fills the import form with a fixed name and a matching password pair, then taps import
     * without waiting. It returns the screen so callers can poll its isFinishing.
     */
    private fun import(words: String): ImportAccountActivity {
        val activity = Robolectric.buildActivity(ImportAccountActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_mnem).setText(words)
        activity.findViewById<EditText>(R.id.et_wallet_name).setText("main")
        activity.findViewById<EditText>(R.id.et_wallet_password).setText("abc12345")
        activity.findViewById<EditText>(R.id.et_wallet_password_again).setText("abc12345")
        activity.findViewById<View>(R.id.btn_import).performClick()
        return activity
    }

    @Test
    fun aWrongMnemonicIsRefusedAndTheRightOneLogsTheAccountIn() {
        val app = RuntimeEnvironment.getApplication()
        // a bad checksum, and words off the BIP39 list (other case, digits)
        for (words in listOf("abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon", "Hello World 42", mnemonic.uppercase())) {
            // Clearing the toast history makes the wait below stop on this attempt's toast, not on
            // the one left by the previous input.
            ShadowToast.reset()
            import(words)
            waitFor { ShadowToast.getTextOfLatestToast() != null }
            // The words serve as the assertion's message, so a failure names the input that
            // slipped through.
            assertEquals(words, app.getString(R.string.chat_login_mnem_import_fail), ShadowToast.getTextOfLatestToast())
            assertEquals("", AppConfig.getAddress())
        }

        val screen = import(mnemonic)
        waitFor { screen.isFinishing }
        // showedToast searches every toast shown, so the success toast passes even if another
        // toast followed it.
        assertTrue(ShadowToast.showedToast(app.getString(R.string.chat_login_mnem_import_success)))
        // The address comes from key index 0 of a wallet built from the same phrase, converted
        // with Walletapi.TypeBtyString.
        val address = Walletapi.pubToAddress_v2(Walletapi.TypeBtyString, Walletapi.newWalletFromMnemonic_v2("BTY", mnemonic).newKeyPub(0))
        assertEquals(address, AppConfig.getAddress())
        val session = rootScope.get<LoginController>()
        // The session fills in its local account asynchronously, so that is polled first; then its
        // token must equal the derived address.
        waitFor { session.hasLocalAccount() }
        assertEquals(address, session.getToken())
    }

    @Test
    fun theChineseTabsWordsImportAndLogTheirAccountIn() {
        val create = Robolectric.buildActivity(CreateMnemActivity::class.java).setup().get()
        create.findViewById<View>(R.id.lv_chinese).performClick()
        // shown grouped in threes, as a person copies it into the import screen
        val shown = create.findViewById<TextView>(R.id.tv_mnem).text.toString()
        // Removing the spaces and splitting per character turns five groups of three characters
        // into 15 one-character words. Each word must fall in the CJK ideograph range checked
        // below.
        val words = shown.replace(" ", "").map { it.toString() }
        assertEquals(15, words.size)
        assertTrue(shown, words.all { it[0] in '\u4e00'..'\u9fa5' })

        // The grouped text is imported exactly as shown, while the expected address uses the words
        // joined with single spaces. The import must therefore treat both forms as the same
        // phrase.
        val screen = import(shown)
        waitFor { screen.isFinishing }
        val address = Walletapi.pubToAddress_v2(Walletapi.TypeBtyString, Walletapi.newWalletFromMnemonic_v2("BTY", words.joinToString(" ")).newKeyPub(0))
        assertEquals(address, AppConfig.getAddress())
    }

    @Test
    fun aNewPhonesAccountHasAWalletThatTheEncryptPasswordItSetsLocks() {
        val app = RuntimeEnvironment.getApplication()
        val choose = Robolectric.buildActivity(ChooseLoginActivity::class.java).setup().get()
        choose.findViewById<View>(R.id.cb_agree).performClick()
        choose.findViewById<View>(R.id.btn_login).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, RouterTestSupport.awaitStarted(app)).setup().get()
        login.findViewById<EditText>(R.id.et_phone).setText("13811112222")
        login.findViewById<EditText>(R.id.et_code).setText("123456")
        login.findViewById<View>(R.id.btn_login).performClick()
        // the phone has no backup: an account is made for it, with its wallet, and its password is set next
        val next = generateSequence { RouterTestSupport.awaitStarted(app) }.first { it.component?.className != MainActivity::class.java.name }
        assertEquals(EncryptPasswordActivity::class.java.name, next.component?.className)
        // The wallet made for the phone's new account belongs to the stored address.
        assertEquals(AppConfig.getAddress(), BWallet.get().currentWallet!!.user)
        val set = Robolectric.buildActivity(EncryptPasswordActivity::class.java, next).setup().get()
        set.findViewById<EditText>(R.id.et_first_pwd).setText("newpass12")
        set.findViewById<EditText>(R.id.et_second_pwd).setText("newpass12")
        set.findViewById<View>(R.id.tv_submit).performClick()
        // the phone is bound next, with a code sent to it
        waitFor { ShadowDialog.getLatestDialog() is VerifyCodeDialog }
        assertEquals("13811112222", (ShadowDialog.getLatestDialog() as VerifyCodeDialog).phone)
        // checkPasswd matches the typed password against the wallet's stored value, showing that
        // the newly set encrypt password now locks the wallet.
        assertTrue(GoWallet.checkPasswd("newpass12", BWallet.get().currentWallet!!.password))
    }
}
