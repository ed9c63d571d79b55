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

    private fun <T> waitFor(read: () -> T?): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun settingTheEncryptPasswordUploadsTheMnemonicEncryptedUnderIt() {
        val app = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(app, CoreDatabase::class.java).allowMainThreadQueries().build()
        val manager = LoginRepository(app, db)
        runBlocking { manager.saveAccount("0xabc", "11".repeat(32), mnemonic) }
        ServerConfig.setAddress("0xabc")

        var uploaded: String? = null
        val backup = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BackupApi::class.java)) { _, m, args ->
            if (m.name == "updateMnemonic") uploaded = args[0] as String?
            Result.Success(Unit)
        } as BackupApi
        val login = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoginController::class.java)) { _, m, _ ->
            if (m.name == "getServerInfo") ServerConfig.getInstance() else null
        } as LoginController
        val vm = EncryptPasswordViewModel(ForwardingDataSource(backup), manager, login)

        vm.request(block = EncryptPasswordRequestAction(vm, "newpass12"))
        val sent = waitFor { uploaded }
        assertNotNull(sent)
        assertEquals(sent, waitFor { vm.pendingTips.value })
        val opened = Walletapi.byteTostring(Walletapi.seedDecKey(Walletapi.encPasswd("newpass12"), Walletapi.hexTobyte(sent)))
        assertEquals(mnemonic, opened)
        db.close()
    }
}
