/*
 * Walks the Me tab's rows end to end. Each test logs in an account with a wallet, taps one row,
 * catches the routed intent and builds that screen from it. Setup installs a keystore provider and
 * starts stub chat and chain servers. It then points system properties, ChatConstants and every
 * RetrofitUrlManager domain at those servers, so these screens' network calls stay local. Teardown
 * clears the saved address and stops the servers. Toasts, dialogs and prompts that arrive from
 * background work are polled with RouterTestSupport.waitFor instead of idling once.
 */
package com.bravarex.chat.account

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import app.chat.codec.WalletCache
import app.keystore.AndroidKeyStoreProvider
import app.storage.AddressPrefListener
import app.storage.AppConfig
import app.storage.ChatConstants
import chat.session.WalletAccount
import com.bravarex.chat.R
import com.bravarex.chat.app.MainActivity
import com.bravarex.chat.core.utils.BiometricPayManager
import com.bravarex.chat.security.BiometricPayActivity
import com.bravarex.chat.setting.SettingCenterActivity
import com.bravarex.chat.ui.DownloadActivity
import com.bravarex.chat.ui.LanguageActivity
import com.bravarex.widget.CustomTitleBar
import com.bravarex.widget.SwitchView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast
import router.RouterTestSupport
import stubserver.StubServers
import java.io.ByteArrayOutputStream

/** The Me tab's settings icon and its help, invite, biometric-pay and language rows, opened from the tab of a logged-in account with a wallet. */
@RunWith(RobolectricTestRunner::class)
class MeRowsTest {

    private lateinit var servers: StubServers
    /**
     * A getter, so each use reads the application of the test that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AndroidKeyStoreProvider.install()
        servers = StubServers.start(0, 0, 0, false)
        System.setProperty("chat.serverUrl", servers.chat.url())
        System.setProperty("wallet.goUrl", servers.chain.url())
        ChatConstants.defaultChatUrl = servers.chat.url()
        // Four domains share the chat stub; WALLET alone goes to the chain stub.
        listOf("CENTRALIZED", "PHP", "CHAT", "CONTRACT").forEach { RetrofitUrlManager.getInstance().putDomain(it, servers.chat.url()) }
        RetrofitUrlManager.getInstance().putDomain("WALLET", servers.chain.url())
        RouterTestSupport.pointAt(app)
        // the address store is set up once per JVM, on the first test's application: it follows this one's
        app.getSharedPreferences("app_config", 0).registerOnSharedPreferenceChangeListener(AddressPrefListener.INSTANCE)
        // Seeds the LiveData with the stored address, because a preference listener reports only
        // later changes.
        AppConfig.addressLiveData.value = AppConfig.getAddress()
    }

    @After
    fun stop() {
        // Clearing the address keeps the next test from starting with this one's account.
        AppConfig.setAddress("")
        servers.stop()
    }

    /** Logs an account with a wallet (password abc12345) in, opens the Me tab and taps its row [row]: the screen it routes to. */
    private fun <T : android.app.Activity> openRow(row: Int, screen: Class<T>): T {
        WalletAccount.meTab(app).requireView().findViewById<View>(row).performClick()
        val intent = RouterTestSupport.awaitStarted(app)!!
        // The routed class is checked before the screen is built, and the screen is built from the
        // routed intent itself, so any extras set by the row reach it.
        assertEquals(screen.name, intent.component?.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    @Test
    fun theHelpCentersPrivacyEntryOpensThePrivacyPolicy() {
        val help = openRow(R.id.row_help, HelpCenterActivity::class.java)
        help.findViewById<View>(R.id.ll_privacy_agreement).performClick()
        // The privacy entry also routes, and the screen it opens is built from the intent caught
        // here.
        val agreement = Robolectric.buildActivity(AgreementActivity::class.java, RouterTestSupport.awaitStarted(app)).setup().get()
        assertEquals(app.getString(R.string.chat_help_privacy_agreement), agreement.findViewById<CustomTitleBar>(R.id.ctb_title).getTitleView().text.toString())
        // The policy page is loaded from the APK's assets, read back from the WebView shadow's
        // last loaded URL.
        assertEquals("file:///android_asset/privacy.html", shadowOf(agreement.findViewById<WebView>(R.id.wv_agreement)).lastLoadedUrl)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theInvitePageShowsTheDownloadLinkAsQrAndSavesItsImage() {
        val invite = openRow(R.id.row_invite, DownloadActivity::class.java)
        val url = invite.findViewById<TextView>(R.id.tv_download_url).text.toString()
        assertEquals("https://download.example", url)
        val qr = (invite.findViewById<ImageView>(R.id.iv_my_qr).drawable as BitmapDrawable).bitmap
        // The QR bitmap is read back with ZXing and must hold exactly the link shown in the text
        // view.
        assertEquals(url, decode(qr))

        // the media store's first image, written here (Robolectric's own file for it cannot be closed on this JVM)
        val saved = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("content://media/external/images/media/1"), saved)
        // The saved bytes are decoded right after the tap, before any waiting, so the image is
        // written during the click itself; only the toast is polled.
        invite.findViewById<View>(R.id.ll_save).performClick()
        // the saved image is the page's share view: it carries the same link
        assertEquals(url, decode(BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())))
        RouterTestSupport.waitFor("the save") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.chat_tips_img_saved), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun biometricPayTurnsOnWithTheWalletPasswordOnlyAndConfirmsAPayByTheFinger() {
        // turned on before: the screen shows it on, and a tap turns it off and wipes the kept password
        WalletCache.put("biometric_finger_pay_enabled", true)
        WalletCache.put("biometric_encrypted_pwd", "kept")
        val pay = openRow(R.id.row_biometric, BiometricPayActivity::class.java)
        val switch = pay.findViewById<SwitchView>(R.id.sw_finger)
        // The switch opens in the on state, read from the cached flag set above.
        assertTrue(switch.isOpened())
        pay.findViewById<View>(R.id.ll_finger).performClick()
        assertFalse(switch.isOpened())
        // Turning it off leaves an empty string under the password key, not the old value.
        assertEquals("", WalletCache.getString("biometric_encrypted_pwd"))

        // turning it on asks for the wallet password
        pay.findViewById<View>(R.id.ll_finger).performClick()
        // The password dialog fragment is added asynchronously, so its tag is polled.
        RouterTestSupport.waitFor("the password dialog") { pay.supportFragmentManager.findFragmentByTag("VERIFY_ENC_PWD") != null }
        val dialog = (pay.supportFragmentManager.findFragmentByTag("VERIFY_ENC_PWD") as DialogFragment).requireDialog()
        // This differs from the account's password abc12345 in its last two digits.
        dialog.findViewById<EditText>(R.id.et_password).setText("abc12399")
        dialog.findViewById<View>(R.id.confirm).performClick()
        RouterTestSupport.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.chat_tips_chat_pwd_error), ShadowToast.getTextOfLatestToast())
        // A refused password leaves both the switch and the cached flag off, and the dialog stays
        // open, so the same dialog is reused below.
        assertFalse(switch.isOpened())
        assertFalse(WalletCache.getBoolean("biometric_finger_pay_enabled"))

        // the right one closes the dialog and asks for the finger: its success keeps the password and turns the switch on
        dialog.findViewById<EditText>(R.id.et_password).setText("abc12345")
        dialog.findViewById<View>(R.id.confirm).performClick()
        RouterTestSupport.waitFor("the biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // By the time the prompt shows, the dialog fragment has been removed.
        assertEquals(null, pay.supportFragmentManager.findFragmentByTag("VERIFY_ENC_PWD"))
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        RouterTestSupport.waitFor("the switch") { switch.isOpened() }
        assertTrue(WalletCache.getBoolean("biometric_finger_pay_enabled"))
        assertTrue(BiometricPayManager.hasSavedPassword())

        // a pay asks for the finger too, and its success hands the kept password to the payment
        var paid: String? = null
        // The pay screen hosts the prompt, and onSuccess receives whatever password was kept at
        // enrolment.
        BiometricPayManager.authenticateForPayment(pay, "pay", "", "password", onSuccess = { paid = it })
        // Idling lets the prompt be posted before the shadow answers it.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        RouterTestSupport.waitFor("the pay") { paid != null }
        // The value handed to the payment equals the password typed at enrolment.
        assertEquals("abc12345", paid)
    }

    @Test
    fun theSettingsIconOpensTheNotificationSettingsAndTheirSwitchesStay() {
        val settings = openRow(R.id.iv_settings, SettingCenterActivity::class.java)
        // One tap turns the new-call switch off.
        settings.findViewById<SwitchView>(R.id.new_call).performClick()
        // A fresh instance reads the stored state, so the off state must have been saved, while
        // the untouched new-message switch is still on.
        val again = Robolectric.buildActivity(SettingCenterActivity::class.java).setup().get()
        assertFalse(again.findViewById<SwitchView>(R.id.new_call).isOpened())
        assertTrue(again.findViewById<SwitchView>(R.id.new_msg).isOpened())
    }

    @Test
    fun aLanguageChosenFromTheMeTabComesBackOnTheMeTab() {
        val language = openRow(R.id.row_language, LanguageActivity::class.java)
        // Choosing English routes to MainActivity instead of just closing the language screen.
        language.findViewById<View>(R.id.tv_english).performClick()
        val intent = RouterTestSupport.awaitStarted(app)!!
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The intent from the language screen must select the account tab: its fragment is the one
        // visible.
        assertTrue(main.supportFragmentManager.findFragmentByTag("/main/account")!!.isVisible)
    }

    /**
     * Pixels are copied as ARGB ints with a stride of the bitmap width, turned into luminance,
     * binarized and read by ZXing, which throws when it finds no code, failing the test.
     */
    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }
}
