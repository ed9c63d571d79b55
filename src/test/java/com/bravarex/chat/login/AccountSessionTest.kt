/*
 * Tests the accounts kept on the device: password login from the account manager, switching
 * between accounts, deleting one and logging out. Each test starts stub chat and chain servers and
 * points system properties, ChatConstants and RetrofitUrlManager domains at them, and clears the
 * stored address afterwards. keep() imports an account with the shared password, and logIn() logs
 * in to it on the main thread, polling the looper until the login returns. row(), open() and
 * enter() work the account list and its password dialog.
 */
package com.bravarex.chat.login

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.helper.BizUtils
import app.storage.AddressPrefListener
import app.storage.AppConfig
import app.storage.ChatConstants
import app.wallet.ImportRequest
import app.wallet.defaultEthCoins
import app.wallet.importWallet
import chat.session.LoginController
import com.bravarex.chat.R
import com.bravarex.chat.account.ImportLocalAccountActivity
import com.bravarex.chat.app.MainActivity
import com.bravarex.wallet.sdk.db.entity.PWallet
import com.seltavex.architecture.di.rootScope
import com.seltavex.architecture.ext.bytes2Hex
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import router.RouterTestSupport
import stubserver.StubServers
import walletapi.Walletapi

/** The accounts kept on this device: logging in to one with its password, switching between them, deleting one, logging out. */
@RunWith(RobolectricTestRunner::class)
class AccountSessionTest {

    private lateinit var servers: StubServers
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Three twelve-word mnemonics, one per account; address() derives each account's address from
     * them.
     */
    private val alice = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"
    private val bob = "legal winner thank year wave sausage worth useful legal winner thank yellow"
    private val carol = "zoo zoo zoo zoo zoo zoo zoo zoo zoo zoo zoo wrong"

    @Before
    fun start() {
        servers = StubServers.start(0, 0, 0, false)
        System.setProperty("chat.serverUrl", servers.chat.url())
        System.setProperty("wallet.goUrl", servers.chain.url())
        ChatConstants.defaultChatUrl = servers.chat.url()
        // Requests tagged with these domain names go to the chat stub, and WALLET goes to the
        // chain stub.
        listOf("CENTRALIZED", "PHP", "CHAT", "CONTRACT").forEach { RetrofitUrlManager.getInstance().putDomain(it, servers.chat.url()) }
        RetrofitUrlManager.getInstance().putDomain("WALLET", servers.chain.url())
        RouterTestSupport.pointAt(app)
        // the address store is set up once per JVM, on the first test's application: it follows this one's
        app.getSharedPreferences("app_config", 0).registerOnSharedPreferenceChangeListener(AddressPrefListener.INSTANCE)
        AppConfig.addressLiveData.value = AppConfig.getAddress()
    }

    @After
    fun stop() {
        // An empty address leaves the next test logged out.
        AppConfig.setAddress("")
        servers.stop()
    }

    /**
     * Polls for up to 15 seconds, running the main looper between checks 20 ms apart; on timeout
     * it returns quietly and the caller's assert reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The address comes from the first public key, key 0, of the BTY wallet the mnemonic builds.
     */
    private fun address(mnemonic: String) =
        Walletapi.pubToAddress_v2(Walletapi.TypeBtyString, Walletapi.newWalletFromMnemonic_v2("BTY", mnemonic).newKeyPub(0))

    /** Keeps an account on this device as the app does when it logs one in (the last one kept is the current one). */
    private fun keep(name: String, mnemonic: String) = runBlocking {
        importWallet(ImportRequest().apply {
            // Every account uses the password abc12345, which the password dialog in the tests
            // below is checked against.
            this.mnemonic = mnemonic; walletName = name; password = "abc12345"; user = address(mnemonic); coinList = defaultEthCoins
        })
    }

    /** Logs in to a kept account, as switching to it does, on the main thread: when the login returns, the main page's login check sees the user. */
    private fun logIn(name: String, mnemonic: String): LoginController {
        val session = rootScope.get<LoginController>()
        val keys = Walletapi.newWalletFromMnemonic_v2("BTY", mnemonic)
        var seen: String? = null
        // MainScope runs on the main dispatcher, so the login only advances while waitFor idles
        // the main looper.
        MainScope().launch {
            session.loginSuspendCache(name, keys.newKeyPub(0).bytes2Hex(), keys.newKeyPriv(0).bytes2Hex(), mnemonic, "abc12345")
            // An empty string when no local account exists still ends the wait, and then fails the
            // assert below rather than timing out.
            seen = if (session.hasLocalAccount()) session.getToken() else ""
        }
        waitFor { seen != null }
        assertEquals(address(mnemonic), seen)
        return session
    }

    private fun row(activity: Activity, position: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        // Idling lets the list bind its rows before a holder is looked up; !! fails the test if
        // the row is not laid out.
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the account's row: the password dialog it opens. */
    private fun open(activity: AccountManagerActivity, position: Int): Dialog {
        row(activity, position).findViewById<View>(R.id.ll_content).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The password dialog is a DialogFragment found by its VERIFY_ENC_PWD tag.
        return (activity.supportFragmentManager.findFragmentByTag("VERIFY_ENC_PWD") as DialogFragment).requireDialog()
    }

    private fun enter(dialog: Dialog, password: String) {
        dialog.findViewById<EditText>(R.id.et_password).setText(password)
        dialog.findViewById<View>(R.id.confirm).performClick()
    }

    @Test
    fun aKeptAccountRefusesAWrongPasswordAndTheRightOneLogsItIn() {
        keep("alice", alice)
        // alice was logged in on this device before, so her profile is stored
        logIn("alice", alice).performLogout()
        waitFor { AppConfig.getAddress().isEmpty() }
        val choose = Robolectric.buildActivity(ChooseLoginActivity::class.java).setup().get()
        choose.findViewById<View>(R.id.tv_switch_wallet).performClick()
        val manager = Robolectric.buildActivity(AccountManagerActivity::class.java, RouterTestSupport.awaitStarted(app)).setup().get()

        // Position 0 is alice, the only kept account.
        val dialog = open(manager, 0)
        enter(dialog, "abc12399")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.chat_tips_chat_pwd_error), ShadowToast.getTextOfLatestToast())
        // A wrong password leaves the user logged out.
        assertEquals("", AppConfig.getAddress())

        // The same dialog stays open after the refusal, so the right password goes into it.
        enter(dialog, "abc12345")
        waitFor { manager.isFinishing }
        assertEquals(address(alice), AppConfig.getAddress())
        assertEquals(MainActivity::class.java.name, RouterTestSupport.awaitStarted(app)?.component?.className)
    }

    @Test
    fun theCurrentAccountStaysAnotherIsDeletedAndTheAppSwitchesToAThird() {
        keep("bob", bob)
        keep("carol", carol)
        // alice is kept last, then logged in last, so she is the current account.
        keep("alice", alice)
        logIn("bob", bob)
        val session = logIn("alice", alice)
        val manager = Robolectric.buildActivity(AccountManagerActivity::class.java).setup().get()
        // Rows follow the order the accounts were kept, so row 2 is alice, marked current.
        assertEquals(View.VISIBLE, row(manager, 2).findViewById<View>(R.id.iv_current_check).visibility)

        // Deleting the current account is refused with a toast.
        row(manager, 2).findViewById<View>(R.id.ll_delete).performClick()
        assertEquals(app.getString(R.string.cannot_delete_current_wallet), ShadowToast.getTextOfLatestToast())
        // Row 1 is carol, who is deleted once the dialog is confirmed.
        row(manager, 1).findViewById<View>(R.id.ll_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("bob", "alice"), LitePal.findAll(PWallet::class.java, false).map { it.name })

        // Clears earlier starts so the ones awaited below come from the switch.
        shadowOf(app).clearNextStartedActivities()
        // With carol gone, row 0 is bob.
        enter(open(manager, 0), "abc12345")
        waitFor { manager.isFinishing }
        waitFor { session.getToken() == address(bob) }
        assertEquals(address(bob), session.getToken())
        // the switch opens the main screen; a login screen that the previous test's logout still had on the router's threads may land before or after the switch
        val starts = generateSequence { RouterTestSupport.awaitStarted(app)?.component?.className }
        assertTrue(MainActivity::class.java.name in starts.take(3))
    }

    @Test
    fun logoutFromTheAccountTabEndsTheSessionAndOpensTheLoginScreen() {
        keep("alice", alice)
        logIn("bob", bob)
        val session = logIn("alice", alice)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = main.bottomNav.menu
        // Picks the account tab by its title rather than by a fixed menu position.
        main.bottomNav.selectedItemId = (0 until menu.size()).map { menu.getItem(it) }
            .first { it.title == app.getString(R.string.start_tab_account) }.itemId
        val account = main.supportFragmentManager.findFragmentByTag("/main/account")!!
        account.requireView().findViewById<View>(R.id.btn_logout).performClick()
        // tv_right is the confirming button of the logout dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_right).performClick()

        waitFor { !session.hasLocalAccount() }
        assertEquals("", AppConfig.getAddress())
        // After logout the session reports that nobody is logged in.
        assertEquals(false, session.getLoggedInLiveData().value)
        assertTrue(main.isFinishing)
        assertEquals(ChooseLoginActivity::class.java.name, RouterTestSupport.awaitStarted(app)?.component?.className)
    }

    @Test
    fun theAccountsOnThisDeviceShowOneRowEach() {
        // Each account is kept and then logged in, so every one of them has a stored profile.
        listOf("alice" to alice, "bob" to bob, "carol" to carol).forEach { (name, words) -> keep(name, words); logIn(name, words) }
        val screen = Robolectric.buildActivity(ImportLocalAccountActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_local_account)
        waitFor { (list.adapter?.itemCount ?: 0) >= 4 } // the header and the accounts
        // Measuring and laying out at 1080 by 1920 attaches the row views, so childCount sees
        // them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // mapNotNull skips the header, which has no tv_address.
        val shown = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_address)?.text?.toString() }
        // The list shows each address masked by BizUtils.maskAccount, so the expected addresses
        // are masked the same way; the shown texts are the failure message.
        assertTrue(shown.toString(), shown.containsAll(listOf(alice, bob, carol).map { BizUtils.maskAccount(address(it)) }))
    }
}
