/*
 * Exercises the security settings of a logged-in account through its screens, against the chat and
 * chain servers from StubServers. start() points system properties, the default chat URL and the
 * Retrofit domains at those servers. It then restarts Koin with the router's injectors plus the
 * wallet modules and logs in through the import screen with the encrypt password abc12345. The
 * tests read outcomes from the screens, from the codes the chat server recorded, and by decrypting
 * ServerConfig's encrypted mnemonic with opened(). waitFor here returns silently after 10 s,
 * leaving the next assertion to fail.
 */
package com.bravarex.chat.security

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.storage.AddressPrefListener
import app.session.data.ServerConfig
import app.storage.ChatConstants
import com.bravarex.chat.app.MainActivity
import com.bravarex.chat.R
import com.bravarex.chat.core.service.CoreServiceImpl
import com.bravarex.chat.login.ChooseLoginActivity
import com.bravarex.chat.login.LoginActivity
import com.bravarex.chat.login.words.ImportAccountActivity
import com.bravarex.chat.wallet.di.walletModule
import com.bravarex.chat.wallet.di.walletScreensModule
import com.seltavex.architecture.di.Injector
import com.seltavex.architecture.di.rootScope
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.utils.GoWallet
import com.bravarex.widget.CustomTitleBar
import com.bravarex.widget.verify.VerifyCodeDialog
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import router.RouteServiceFactory
import router.RouterTestSupport
import stubserver.StubServers
import walletapi.Walletapi

/** The security settings of a logged-in account: the encrypt password, the seed phrase, the bound phone. */
@RunWith(RobolectricTestRunner::class)
class SecurityJobsTest {

    private lateinit var servers: StubServers
    private val app get() = RuntimeEnvironment.getApplication()
    // one of its own per test: the wallet store outlives a test and refuses a mnemonic twice
    private val mnemonic = Walletapi.newMnemonicString(1, 128)

    @Before
    fun start() {
        servers = StubServers.start(0, 0, 0, false)
        System.setProperty("chat.serverUrl", servers.chat.url())
        System.setProperty("wallet.goUrl", servers.chain.url())
        ChatConstants.defaultChatUrl = servers.chat.url()
        RouterTestSupport.pointAt(app)
        // Registered on app_config before the import, so changes made to those preferences during
        // login reach AddressPrefListener.
        app.getSharedPreferences("app_config", 0).registerOnSharedPreferenceChangeListener(AddressPrefListener.INSTANCE)
        // the core service signs the app's HTTP calls as this test's user
        RouterTestSupport.renewProvider(CoreServiceImpl::class.java)
        // Koin is stopped first because startKoin refuses to start while an application is already
        // running.
        stopKoin()
        startKoin {
            androidContext(app)
            // Each route names an Injector. mapNotNull skips any route the factory cannot resolve,
            // and the wallet modules are appended after them.
            modules(listOf("/core/injector", "/main/injector", "/biz/injector", "/red_packet/injector", "/push/injector")
                .mapNotNull { RouteServiceFactory.find<Injector>(it)?.inject() } + walletModule + walletScreensModule)
        }
        // The four API domains go to the chat server and WALLET to the chain server, so Retrofit
        // calls tagged with them reach the StubServers instances.
        listOf("CENTRALIZED", "PHP", "CHAT", "CONTRACT").forEach { rootScope.get<RetrofitUrlManager>().putDomain(it, servers.chat.url()) }
        rootScope.get<RetrofitUrlManager>().putDomain("WALLET", servers.chain.url())
        // logged in as the import screen does it, with the encrypt password abc12345
        val import = Robolectric.buildActivity(ImportAccountActivity::class.java).setup().get()
        import.findViewById<EditText>(R.id.et_mnem).setText(mnemonic)
        import.findViewById<EditText>(R.id.et_wallet_name).setText("main")
        import.findViewById<EditText>(R.id.et_wallet_password).setText("abc12345")
        import.findViewById<EditText>(R.id.et_wallet_password_again).setText("abc12345")
        import.findViewById<View>(R.id.btn_import).performClick()
        // The import screen finishing is taken as the sign that the login has completed.
        waitFor { import.isFinishing }
        // the import goes on to the main screen from the router's threads: taken here, not as a later screen's start
        generateSequence { RouterTestSupport.awaitStarted(app) }.firstOrNull { it.component?.className == MainActivity::class.java.name }
        // Clears the activities Robolectric recorded as started during the import.
        shadowOf(app).clearNextStartedActivities()
    }

    @After
    fun stop() = servers.stop()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Decrypts the hex encryptedMnemonic held by ServerConfig with the key derived from password.
     * It gives back the mnemonic when that password was the one used to encrypt it.
     */
    private fun opened(password: String) =
        Walletapi.byteTostring(Walletapi.seedDecKey(Walletapi.encPasswd(password), Walletapi.hexTobyte(ServerConfig.getInstance().encryptedMnemonic)))

    @Test
    fun securitySettingsShowThePasswordStateOpenItsScreenAndShowTheSeedPhraseForThePassword() {
        val screen = Robolectric.buildActivity(SecuritySettingActivity::class.java).setup().get()
        // Right after the import the password row reads as set, since the import chose abc12345.
        assertEquals(app.getString(R.string.chat_security_set), screen.findViewById<TextView>(R.id.tv_encrypted_password_tips).text.toString())
        screen.findViewById<View>(R.id.ll_encrypted_password).performClick()
        val next = RouterTestSupport.awaitStarted(app)!!
        assertEquals(EncryptPasswordActivity::class.java.name, next.component?.className)
        // The default passed here is true, so the check fails unless the intent explicitly sets
        // setMode to false.
        assertFalse(next.getBooleanExtra("setMode", true))

        screen.findViewById<View>(R.id.ll_mnem).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The looper is idled first so the transaction that adds the VERIFY_ENC_PWD dialog
        // fragment has run.
        val verify = screen.supportFragmentManager.findFragmentByTag("VERIFY_ENC_PWD") as DialogFragment
        val dialog = verify.requireDialog()
        dialog.findViewById<EditText>(R.id.et_password).setText("abc12345")
        dialog.findViewById<View>(R.id.confirm).performClick()
        // The seed phrase dialog is recognised as the latest dialog having a tv_words view, and
        // its text must be the imported mnemonic.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_words) != null }
        assertEquals(mnemonic, ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_words).text.toString())
    }

    @Test
    fun theEncryptPasswordIsChangedOnlyWithTheRightOldOne() {
        val update = Robolectric.buildActivity(EncryptPasswordActivity::class.java, Intent().putExtra("setMode", false)).setup().get()
        fun submit(old: String) {
            update.findViewById<EditText>(R.id.et_old_pwd).setText(old)
            update.findViewById<EditText>(R.id.et_new_pwd).setText("other1234")
            update.findViewById<EditText>(R.id.et_new_pwd_again).setText("other1234")
            update.findViewById<View>(R.id.tv_submit).performClick()
        }
        submit("wrong1234")
        // A wrong old password shows the error text and leaves the screen open.
        waitFor { update.findViewById<TextView>(R.id.tv_password_error).text.isNotEmpty() }
        assertEquals(app.getString(R.string.chat_tips_update_encrypt_pwd2), update.findViewById<TextView>(R.id.tv_password_error).text.toString())
        assertFalse(update.isFinishing)
        submit("abc12345")
        waitFor { update.isFinishing }
        assertEquals(app.getString(R.string.chat_tips_update_encrypt_pwd1), ShadowToast.getTextOfLatestToast())
        // A successful change re-encrypts the stored mnemonic under the new password and also
        // changes the wallet's own password.
        assertEquals(mnemonic, opened("other1234"))
        assertTrue(GoWallet.checkPasswd("other1234", BWallet.get().currentWallet!!.password))
    }

    @Test
    fun aFreshlyImportedAccountBindsAnEmailAsEmailAndAPhoneShownOnTheSecurityScreen() {
        val screen = Robolectric.buildActivity(SecuritySettingActivity::class.java).setup().get()
        // Runs one bind. It opens the BindAccountActivity the row started and checks its title. It
        // then sends a code to account and enters the code the chat server recorded for that
        // account.
        fun bind(row: Int, title: Int, account: String) {
            screen.findViewById<View>(row).performClick()
            val bind = Robolectric.buildActivity(BindAccountActivity::class.java, RouterTestSupport.awaitStarted(app)).setup().get()
            assertEquals(app.getString(title), bind.findViewById<CustomTitleBar>(R.id.ctb_title).getTitleView().text.toString())
            bind.findViewById<EditText>(R.id.et_account).setText(account)
            bind.findViewById<View>(R.id.tv_send).performClick()
            waitFor { servers.chat.lastBackupCode(account) != null }
            (ShadowDialog.getLatestDialog() as VerifyCodeDialog).codeView.setCode(servers.chat.lastBackupCode(account)!!)
            waitFor { bind.isFinishing }
            assertEquals(app.getString(R.string.chat_tips_bind_account_success), ShadowToast.getTextOfLatestToast())
        }
        bind(R.id.ll_email, R.string.chat_bind_email, "alice@example.com")
        bind(R.id.ll_phone, R.string.chat_bind_phone, "13900000000")
        // The security screen's tips are polled until the phone number appears, and then the email
        // is checked too.
        waitFor { screen.findViewById<TextView>(R.id.tv_phone_tips).text.toString() == "13900000000" }
        assertEquals("alice@example.com", screen.findViewById<TextView>(R.id.tv_email_tips).text.toString())
    }

    @Test
    fun aBoundPhoneFindsTheBackupWhenLoggingInByPhone() {
        // setting the encrypt password (as after a first login) uploads the mnemonic encrypted under it
        val set = Robolectric.buildActivity(EncryptPasswordActivity::class.java, Intent().putExtra("setMode", true)).setup().get()
        set.findViewById<EditText>(R.id.et_first_pwd).setText("newpass12")
        set.findViewById<EditText>(R.id.et_second_pwd).setText("newpass12")
        set.findViewById<View>(R.id.tv_submit).performClick()
        waitFor { set.isFinishing }
        // RESULT_OK plus a mnemonic that opens under newpass12 shows that set mode saved the
        // password and re-encrypted the seed.
        assertEquals(Activity.RESULT_OK, shadowOf(set).resultCode)
        assertEquals(mnemonic, opened("newpass12"))

        // The bind screen is opened directly with TYPE_PHONE instead of through the security
        // screen.
        val bind = Robolectric.buildActivity(BindAccountActivity::class.java, Intent().putExtra("type", BindAccountActivity.TYPE_PHONE)).setup().get()
        bind.findViewById<EditText>(R.id.et_account).setText("13800000000")
        bind.findViewById<View>(R.id.tv_send).performClick()
        waitFor { servers.chat.lastBackupCode("13800000000") != null }
        val codeDialog = ShadowDialog.getLatestDialog() as VerifyCodeDialog
        codeDialog.codeView.setCode(servers.chat.lastBackupCode("13800000000")!!)
        waitFor { bind.isFinishing }
        assertEquals(app.getString(R.string.chat_tips_bind_account_success), ShadowToast.getTextOfLatestToast())

        // logging in by backup: the choose screen's login button leads to the phone login
        val choose = Robolectric.buildActivity(ChooseLoginActivity::class.java).setup().get()
        // The agreement box is ticked first; the login button is then expected to start
        // LoginActivity.
        choose.findViewById<View>(R.id.cb_agree).performClick()
        choose.findViewById<View>(R.id.btn_login).performClick()
        // (the main screen that the earlier login asked for may still be on its way: it is passed over)
        val intent = generateSequence { RouterTestSupport.awaitStarted(app) }.first { it.component?.className != MainActivity::class.java.name }
        assertEquals(LoginActivity::class.java.name, intent.component?.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        login.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        login.findViewById<View>(R.id.tv_get_code).performClick()
        waitFor { servers.chat.lastBackupCode("13800000000") != null }
        login.findViewById<EditText>(R.id.et_code).setText(servers.chat.lastBackupCode("13800000000"))
        login.findViewById<View>(R.id.btn_login).performClick()
        // Logging in by phone finds the backup and shows the DECRYPT_MNEMONIC fragment. Its
        // encMnemonic argument is the text uploaded when newpass12 was set, and decrypting it with
        // that password returns the mnemonic.
        waitFor { login.supportFragmentManager.findFragmentByTag("DECRYPT_MNEMONIC") != null }
        val decrypt = login.supportFragmentManager.findFragmentByTag("DECRYPT_MNEMONIC")
        assertNotNull(decrypt)
        val enc = decrypt!!.requireArguments().getString("encMnemonic")!!
        assertEquals(mnemonic, Walletapi.byteTostring(Walletapi.seedDecKey(Walletapi.encPasswd("newpass12"), Walletapi.hexTobyte(enc))))
    }
}
