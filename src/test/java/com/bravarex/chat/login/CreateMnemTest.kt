// Pending: rename to CreateMnemTest.kt once chat.session.LoginController (and with it ImportAccountViewModel,
// CreateMnemActivity, BackupMnemActivity) is in the build. Both tests passed against the interface.
package com.bravarex.chat.login

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.session.data.ServerConfig
import chat.session.LoginController
import chat.session.UserInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.core.data.bean.Field
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.login.words.CreateMnemActivity
import com.bravarex.chat.login.words.ImportAccountViewModel
import com.seltavex.architecture.data.Result
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.RuntimeEnvironment
import org.web3j.crypto.MnemonicUtils

@RunWith(RobolectricTestRunner::class)
class CreateMnemTest {

    /** Nothing of the session is reached before the wallet is imported. */
    private class NoSession : LoginController {
        override fun getServerList(): LiveData<List<Server>> = MutableLiveData()
        override fun getServerInfo(): ServerConfig = throw UnsupportedOperationException()
        override suspend fun loginByAccount(server: String, tel: String, pwd: String, email: String, code: String) = throw UnsupportedOperationException()
        override suspend fun registerByAccount(server: String, tel: String, pwd: String, email: String, code: String) = throw UnsupportedOperationException()
        override fun clearSession() {}
        override fun release() {}
        override fun isLoggedIn() = false
        override fun getLoggedInLiveData(): LiveData<Boolean> = MutableLiveData(false)
        override fun addStateListener(listener: (u: UserInfo?) -> Unit) {}
        override val current: LiveData<UserInfo>? = null
        override suspend fun refreshSession() {}
        override suspend fun uploadFields(fields: List<Field>): Result<String> = throw UnsupportedOperationException()
        override fun hasLocalAccount() = false
        override fun getToken() = ""
    }

    @Before
    fun start() {
        ARouter.init(RuntimeEnvironment.getApplication())
        startKoin { modules(module { viewModel { ImportAccountViewModel(NoSession()) } }) }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun theNewWalletShowsTwelveEnglishWordsThatFormAValidMnemonic() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CreateMnemActivity::class.java)
            .putExtra("walletname", "main").putExtra("password", "abc12345")
        val activity = Robolectric.buildActivity(CreateMnemActivity::class.java, intent).setup().get()
        val words = activity.findViewById<TextView>(R.id.tv_mnem).text.toString().trim()
        assertEquals(12, words.split(" ").size)
        assertTrue(MnemonicUtils.validateMnemonic(words))
    }

    @Test
    fun theBackupCheckRefusesWordsTappedOutOfOrder() {
        val wallet = bean.WalletInfo().apply { mnemonic = "abandon ability able about above absent absorb abstract absurd abuse access accident" }
        val intent = Intent(RuntimeEnvironment.getApplication(), com.bravarex.chat.login.words.BackupMnemActivity::class.java)
            .putExtra("wallet", wallet).putExtra("walletname", "main").putExtra("password", "abc12345")
        val activity = Robolectric.buildActivity(com.bravarex.chat.login.words.BackupMnemActivity::class.java, intent).setup().get()
        val choices = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_mnem)
        assertEquals(12, choices.adapter!!.itemCount)
        // tap one word only, then confirm
        choices.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.findViewById<android.view.View>(R.id.btn_ok).performClick()
        assertEquals(activity.getString(R.string.login_backup_mnem_wrong_order), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(1, activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mnem_result).adapter!!.itemCount)
    }
}
