/*
 * Covers three flows end to end: creating a wallet and proving its mnemonic by picking the words
 * in order, the notice shown when the same account logs in on another device, and the day/night
 * choice. servers() starts the stubs and points the app at them, so it must run before any screen
 * that calls them; the device-notice test uses StubbedChat instead. Each test's finally block
 * undoes the state that would outlive it in this JVM: the stored address, the stubs and, for the
 * night test, the stored mode and the global night setting.
 */
package com.bravarex.chat.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.chat.codec.WalletCache
import app.storage.AddressPrefListener
import app.storage.AppConfig
import app.storage.ChatConstants
import chat.session.LoginController
import chat.session.WalletAccount
import chat33.comet.Socket
import com.bravarex.chat.R
import com.bravarex.chat.account.EndPointLoginActivity
import com.bravarex.chat.app.MainActivity
import com.bravarex.chat.contact.StubbedChat
import com.bravarex.chat.core.service.CoreServiceImpl
import com.bravarex.chat.login.words.BackupMnemActivity
import com.bravarex.chat.login.words.CreateMnemActivity
import com.bravarex.chat.login.words.CreateWalletActivity
import com.bravarex.chat.ui.AppModeActivity
import com.seltavex.architecture.di.rootScope
import com.seltavex.architecture.util.ActivityUtils
import jalvatra.biz.Biz
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import java.nio.ByteBuffer

/** A new wallet's mnemonic and its backup check, the notice of a login on another device, the day/night choice. */
@RunWith(RobolectricTestRunner::class)
class NewWalletBackupTest {

    /**
     * Read on each use, so it returns the running test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Taps the shown word [word] of [list]'s rows. */
    private fun tap(list: RecyclerView, word: String) {
        // A forced 1080 by 1920 layout binds the visible rows into child views. first throws if no
        // row shows the word, so tapping a word that has already moved, or is off screen, fails
        // the test.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_words).text == word }.performClick()
    }

    /** The stubs, with the app's settings pointed at them, as LoginJobsTest does. */
    private fun servers(): StubServers {
        val servers = StubServers.start(0, 0, 0, false)
        System.setProperty("chat.serverUrl", servers.chat.url())
        System.setProperty("wallet.goUrl", servers.chain.url())
        ChatConstants.defaultChatUrl = servers.chat.url()
        listOf("CENTRALIZED", "PHP", "CHAT", "CONTRACT").forEach { RetrofitUrlManager.getInstance().putDomain(it, servers.chat.url()) }
        RetrofitUrlManager.getInstance().putDomain("WALLET", servers.chain.url())
        RouterTestSupport.pointAt(app)
        // the address store is set up once per JVM, on the first test's application: it follows this one's
        app.getSharedPreferences("app_config", 0).registerOnSharedPreferenceChangeListener(AddressPrefListener.INSTANCE)
        // AppConfig's LiveData is given the stored address, so its observers start from this
        // test's value.
        AppConfig.addressLiveData.value = AppConfig.getAddress()
        return servers
    }

    @Test
    fun theNewMnemonicPickedInOrderLogsItsAccountInAndAWrongOrderIsRefused() {
        val servers = servers()
        try {
            val create = Robolectric.buildActivity(CreateWalletActivity::class.java).setup().get()
            create.findViewById<EditText>(R.id.et_wallet_name).setText("main")
            create.findViewById<EditText>(R.id.et_password).setText("abc12345")
            create.findViewById<EditText>(R.id.et_password_again).setText("abc12345")
            create.findViewById<View>(R.id.btn_ok).performClick()

            // Built from the intent the create screen started, so the mnemonic screen receives
            // whatever that screen passed to it.
            val mnem = Robolectric.buildActivity(CreateMnemActivity::class.java, RouterTestSupport.awaitStarted(app)).setup().get()
            val words = mnem.findViewById<TextView>(R.id.tv_mnem).text.toString().split(" ")
            // The shown phrase, split on single spaces, must give exactly 12 words.
            assertEquals(12, words.size)
            mnem.findViewById<View>(R.id.btn_ok).performClick()
            val backup = Robolectric.buildActivity(BackupMnemActivity::class.java, RouterTestSupport.awaitStarted(app)).setup().get()
            val choices = backup.findViewById<RecyclerView>(R.id.rv_mnem)
            val answer = backup.findViewById<RecyclerView>(R.id.mnem_result)

            // Picking every word in reverse moves all 12 into the answer list, but OK then refuses
            // that order with the wrong-order toast.
            words.reversed().forEach { tap(choices, it) }
            backup.findViewById<View>(R.id.btn_ok).performClick()
            assertEquals(app.getString(R.string.login_backup_mnem_wrong_order), ShadowToast.getTextOfLatestToast())
            words.forEach { tap(answer, it) } // all back to the choices
            // Picking again in the shown order fills the answer list correctly, so OK now goes on
            // to log in.
            words.forEach { tap(choices, it) }
            backup.findViewById<View>(R.id.btn_ok).performClick()

            val address = Walletapi.pubToAddress_v2(Walletapi.TypeBtyString,
                Walletapi.newWalletFromMnemonic_v2("BTY", words.joinToString(" ")).newKeyPub(0))
            // The login gets up to 40000 ms. It counts as done when the stored address equals the
            // one derived from key index 0 of the same phrase.
            RouterTestSupport.waitFor("the login", 40000) { AppConfig.getAddress() == address }
            RouterTestSupport.waitFor("the session") { rootScope.get<LoginController>().getToken() == address }
            // MainActivity is the screen started once the session holds the account.
            assertEquals(MainActivity::class.java.name, RouterTestSupport.awaitStarted(app)?.component?.className)
        } finally {
            AppConfig.setAddress("")
            servers.stop()
        }
    }

    @Test
    fun aLoginOfTheAccountOnAnotherDeviceOpensTheNotice() {
        // Finishes every activity ActivityUtils still tracks before this test builds its own.
        ActivityUtils.getActivityList().forEach { it.finish() }
        val chat = StubbedChat()
        try {
            chat.connect().close()
            RouterTestSupport.pointAt(app)
            Robolectric.buildActivity(MainActivity::class.java).setup()
            // Drops the starts recorded while MainActivity was set up, so the next start read is
            // the notice.
            shadowOf(app).clearNextStartedActivities()
            // the same account signs in on a second device
            val ext = Biz.AuthExt.newBuilder().setDevice(Biz.Platform.Android).setDeviceName("Pixel 9").setUuid("second-device").build()
            // The second connection authenticates with this device's own id as its token, plus an
            // AuthExt naming another device and uuid. The notice below must carry that device
            // name.
            val auth = Socket.AuthMsg.newBuilder().setToken(CoreServiceImpl().getDeviceId()).setExt(ext.toByteString()).build()
            val other = OkHttpClient().newWebSocket(Request.Builder().url(chat.server.url().replace("http", "ws") + "/sub/").build(), object : WebSocketListener() {})
            val body = auth.toByteArray() // a frame: length, header length 20, version, op, seq, ack, body
            // The 20-byte header is a 4-byte length, a 2-byte header length, a 2-byte version,
            // then 4-byte op, seq and ack fields. For a body of n bytes the length field holds 20
            // + n. Here op is the Auth command number, seq is 1 and ack is 0.
            other.send(ByteString.of(*ByteBuffer.allocate(20 + body.size).putInt(20 + body.size).putShort(20).putShort(1)
                .putInt(Socket.Command.Auth.number).putInt(1).putInt(0).put(body).array()))

            val notice = RouterTestSupport.awaitStarted(app)!!
            assertEquals(EndPointLoginActivity::class.java.name, notice.component?.className)
            assertEquals("Pixel 9", notice.getStringExtra("deviceName"))
            Robolectric.buildActivity(EndPointLoginActivity::class.java, notice).setup()
            // Setting up the notice screen shows a dialog whose content text includes the other
            // device's name.
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.findViewById<TextView>(R.id.tv_content).text.contains("Pixel 9"))
            dialog.findViewById<View>(R.id.tv_right).performClick() // got it: back to the login choice
            assertEquals(ChooseLoginActivity::class.java.name, RouterTestSupport.awaitStarted(app)?.component?.className)
            // 1000 is the WebSocket close code for a normal closure.
            other.close(1000, null)
        } finally {
            chat.stop()
        }
    }

    @Test
    fun theNightModeChosenIsStoredAndApplied() {
        val servers = servers()
        try {
            // meTab opens the account tab, whose app-mode row starts AppModeActivity, read back
            // here through awaitStarted.
            val account = WalletAccount.meTab(app)
            account.requireView().findViewById<View>(R.id.row_app_mode).performClick()
            val mode = Robolectric.buildActivity(AppModeActivity::class.java, RouterTestSupport.awaitStarted(app)).setup().get()
            // Day is shown as chosen before anything is picked.
            assertEquals(View.VISIBLE, mode.findViewById<View>(R.id.iv_day).visibility)

            mode.findViewById<View>(R.id.tv_night).performClick()
            assertTrue(mode.isFinishing)
            // Tapping night stores true under "app_mode" and sets the process-wide default to
            // MODE_NIGHT_YES before the screen finishes.
            assertTrue(WalletCache.getBoolean("app_mode"))
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
            // a screen opened now is in night mode and shows night as chosen
            val again = Robolectric.buildActivity(AppModeActivity::class.java).setup().get()
            assertEquals(View.VISIBLE, again.findViewById<View>(R.id.iv_night).visibility)
            // The night bit of the new screen's configuration shows that the default mode was
            // applied, not only the check mark.
            assertEquals(android.content.res.Configuration.UI_MODE_NIGHT_YES,
                again.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK)
        } finally {
            // The stored mode and AppCompatDelegate's default night mode are shared across the
            // JVM, so both are set back to day for the tests that follow.
            WalletCache.put("app_mode", false)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            AppConfig.setAddress("")
            servers.stop()
        }
    }
}
