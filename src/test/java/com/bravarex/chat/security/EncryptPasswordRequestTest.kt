/*
 * Runs EncryptPasswordRequestAction against an EncryptPasswordViewModel whose backup and login
 * dependencies are reflective proxies. It checks what the action uploads and what it leaves in
 * pendingTips. viewModel() saves an account in an in-memory Room database and routes every
 * updateMnemonic call to the answer the test supplies. The success test decrypts the upload with
 * the key derived from the new password and expects the saved mnemonic. The failure test expects
 * pendingTips cleared.
 */
package com.bravarex.chat.security

import android.os.Looper
import androidx.room.Room
import app.contract2.ForwardingDataSource
import app.session.data.ServerConfig
import app.transaction.BackupApi
import app.viewmodel.actions.EncryptPasswordRequestAction
import chat.session.LoginController
import com.bravarex.chat.core.data.CoreDatabase
import com.bravarex.chat.vm.EncryptPasswordViewModel
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.mvvm.request
import kotlinx.coroutines.runBlocking
import login.LoginRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import walletapi.Walletapi
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class EncryptPasswordRequestTest {

    private val mnemonic = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"

    /**
     * Idles the main looper up to 200 times, 20 ms apart, and returns the first non-null value
     * read. It returns null if none appeared.
     */
    private fun <T> waitFor(read: () -> T?): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /**
     * JUnit creates a new instance for each test, so each test gets its own in-memory database,
     * closed afterwards.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CoreDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun closeDb() = db.close()

    /** The view model of the password screen for a saved account, whose backup server answers an upload with [answer]. */
    private fun viewModel(answer: (String?) -> Result<Unit>): EncryptPasswordViewModel {
        val manager = LoginRepository(RuntimeEnvironment.getApplication(), db)
        runBlocking { manager.saveAccount("0xabc", "11".repeat(32), mnemonic) }
        ServerConfig.setAddress("0xabc")
        // updateMnemonic passes its first argument, the uploaded text, to answer; every other
        // BackupApi method returns Result.Success(Unit).
        val backup = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BackupApi::class.java)) { _, m, args ->
            if (m.name == "updateMnemonic") answer(args[0] as String?) else Result.Success(Unit)
        } as BackupApi
        // Only getServerInfo answers, with the shared ServerConfig; every other LoginController
        // method returns null.
        val login = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoginController::class.java)) { _, m, _ ->
            if (m.name == "getServerInfo") ServerConfig.getInstance() else null
        } as LoginController
        return EncryptPasswordViewModel(ForwardingDataSource(backup), manager, login)
    }

    @Test
    fun settingTheEncryptPasswordUploadsTheMnemonicEncryptedUnderIt() {
        var uploaded: String? = null
        val vm = viewModel { uploaded = it; Result.Success(Unit) }

        vm.request(block = EncryptPasswordRequestAction(vm, "newpass12"))
        val sent = waitFor { uploaded }
        assertNotNull(sent)
        // pendingTips must end up holding exactly the text that was uploaded.
        assertEquals(sent, waitFor { vm.pendingTips.value })
        val opened = Walletapi.byteTostring(Walletapi.seedDecKey(Walletapi.encPasswd("newpass12"), Walletapi.hexTobyte(sent)))
        assertEquals(mnemonic, opened)
    }

    @Test
    fun anUploadTheServerRefusesIsAFailureNotASuccess() {
        var refused = false
        val vm = viewModel { refused = true; Result.Error(Exception("offline")) }
        // Seeding pendingTips first makes the null checked below a change caused by the refused
        // upload.
        vm.pendingTips.value = "earlier"

        vm.request(block = EncryptPasswordRequestAction(vm, "newpass12"))
        // takeIf yields true only when the upload was refused and pendingTips is null. Until both
        // hold it yields null, and waitFor keeps polling.
        assertEquals(true, waitFor { refused.takeIf { it && vm.pendingTips.value == null } })
    }
}
