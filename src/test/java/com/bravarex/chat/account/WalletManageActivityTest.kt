/*
 * Checks the wallet-management screen's two actions against a TestSession whose performLogout only
 * sets a flag. Wallet rows are saved with LitePal on the test application, and routed screens are
 * caught with RouterTestSupport. Switching must route to the account manager. Exiting must log
 * out, delete wallets without a mnemonic, close the screen and route to the login choice.
 */
package com.bravarex.chat.account

import android.view.View
import chat.session.LoginController
import chat.session.TestSession
import chat.session.UserInfo
import com.bravarex.chat.R
import com.bravarex.chat.login.AccountManagerActivity
import com.bravarex.chat.login.ChooseLoginActivity
import com.bravarex.wallet.sdk.db.entity.PWallet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import router.RouterTestSupport

@RunWith(RobolectricTestRunner::class)
class WalletManageActivityTest {

    /**
     * Set only by the session's performLogout, and read after the exit is confirmed.
     */
    private var loggedOut = false

    @Before
    fun start() {
        LitePal.initialize(RuntimeEnvironment.getApplication())
        RouterTestSupport.pointAt(RuntimeEnvironment.getApplication())
        val session = object : TestSession(UserInfo.Builder("1Alice").build()) {
            override fun performLogout() { loggedOut = true }
        }
        stopKoin()
        startKoin { modules(module { single<LoginController> { session } }) }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun switchOpensTheAccountsAndExitLogsOutKeepingOnlyWalletsWithAMnemonic() {
        // One row with a mnemonic and one with an empty one: only the first should survive the
        // exit.
        PWallet().apply { name = "kept"; mnem = "enc-words" }.save()
        PWallet().apply { name = "dropped"; mnem = "" }.save()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(WalletManageActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.ll_switch_wallet).performClick()
        assertEquals(AccountManagerActivity::class.java.name, RouterTestSupport.awaitStarted(app)!!.component!!.className)

        activity.findViewById<View>(R.id.ll_exit_wallet).performClick()
        // The exit asks first; logout and the wallet cleanup are expected only after this button
        // in the latest dialog is tapped.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_right).performClick()
        assertTrue(loggedOut)
        assertEquals(listOf("kept"), LitePal.findAll(PWallet::class.java, false).map { it.name })
        assertTrue(activity.isFinishing)
        assertEquals(ChooseLoginActivity::class.java.name, RouterTestSupport.awaitStarted(app)!!.component!!.className)
    }
}
