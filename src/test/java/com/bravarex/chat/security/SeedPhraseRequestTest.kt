/*
 * Checks that SetWalletPasswordRequest on a SecuritySettingViewModel reveals the seed phrase only
 * for the wallet's own password. The test imports a wallet with the password secret12 and runs the
 * request twice: once with a wrong password, once with the right one. With the wrong one,
 * stateLiveData gets a value while loadingLiveData stays empty. With the right one,
 * loadingLiveData holds an event whose content is the mnemonic.
 */
package com.bravarex.chat.security

import android.os.Looper
import androidx.room.Room
import app.session.data.ServerConfig
import app.viewmodel.actions.SetWalletPasswordRequest
import chat.session.LoginController
import com.bravarex.chat.core.data.CoreDatabase
import com.bravarex.chat.vm.SecuritySettingViewModel
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.WalletConfiguration
import com.bravarex.wallet.sdk.db.entity.Coin
import com.seltavex.architecture.mvvm.request
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import login.LoginRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SeedPhraseRequestTest {

    private val mnemonic = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"

    @Before
    fun start() {
        // LitePal and MMKV are initialized on the test application before each test, ahead of the
        // wallet import.
        LitePal.initialize(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    /**
     * Idles the main looper up to 200 times, 20 ms apart, returning the first non-null read or
     * null if none came.
     */
    private fun <T> waitFor(read: () -> T?): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun theSeedPhraseIsShownOnlyForTheRightPassword() {
        runBlocking {
            BWallet.get().importWallet(WalletConfiguration().apply {
                this.mnemonic = this@SeedPhraseRequestTest.mnemonic
                walletName = "main"
                password = "secret12"
                user = "alice"
                coins = listOf(Coin().apply { chain = "BTY"; name = "BTY"; platform = "bty" })
            })
        }
        // The imported wallet's id is what both requests below name.
        val walletId = BWallet.get().currentWallet!!.id
        val app = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(app, CoreDatabase::class.java).allowMainThreadQueries().build()
        // Only getServerInfo answers, with the shared ServerConfig; every other method returns
        // null.
        val login = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoginController::class.java)) { _, m, _ ->
            if (m.name == "getServerInfo") ServerConfig.getInstance() else null
        } as LoginController
        val vm = SecuritySettingViewModel(LoginRepository(app, db), login)

        vm.request(block = SetWalletPasswordRequest(vm, "wrong123", walletId))
        assertNotNull(waitFor { vm.stateLiveData.value })
        // A wrong password must leave nothing in loadingLiveData.
        assertNull(vm.loadingLiveData.value)

        vm.request(block = SetWalletPasswordRequest(vm, "secret12", walletId))
        assertEquals(mnemonic, waitFor { vm.loadingLiveData.value }?.peekContent())
        db.close()
    }
}
