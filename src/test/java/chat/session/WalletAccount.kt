package chat.session

import android.app.Application
import androidx.fragment.app.Fragment
import app.wallet.ImportRequest
import app.wallet.defaultEthCoins
import app.wallet.importWallet
import com.bravarex.chat.R
import com.bravarex.chat.app.MainActivity
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.WalletConfiguration
import com.bravarex.wallet.sdk.db.entity.Coin
import com.seltavex.architecture.di.rootScope
import com.seltavex.architecture.ext.bytes2Hex
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import router.RouterTestSupport
import walletapi.Walletapi

/** An account kept on this device with a wallet (password abc12345), logged in as the account switch does it. */
object WalletAccount {
    const val MNEMONIC = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"

    /** The wallet "main" of [coins] for the user alice, imported from [MNEMONIC] under [password]. */
    fun importWallet(password: String, vararg coins: Coin) = runBlocking {
        BWallet.get().importWallet(WalletConfiguration().apply {
            mnemonic = MNEMONIC
            walletName = "main"
            this.password = password
            user = "alice"
            this.coins = coins.toList()
        })
    }

    /** Logs the account in and opens the main screen on its Me tab: the tab's fragment, no start pending. */
    fun meTab(app: Application): Fragment {
        val keys = Walletapi.newWalletFromMnemonic_v2("BTY", MNEMONIC)
        val address = Walletapi.pubToAddress_v2(Walletapi.TypeBtyString, keys.newKeyPub(0))
        runBlocking {
            importWallet(ImportRequest().apply { mnemonic = MNEMONIC; walletName = "main"; password = "abc12345"; user = address; coinList = defaultEthCoins })
            rootScope.get<LoginController>().loginSuspendCache("main", keys.newKeyPub(0).bytes2Hex(), keys.newKeyPriv(0).bytes2Hex(), MNEMONIC, "abc12345")
        }
        RouterTestSupport.waitFor("the login") { rootScope.get<LoginController>().hasLocalAccount() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = main.bottomNav.menu
        main.bottomNav.selectedItemId = (0 until menu.size()).map { menu.getItem(it) }
            .first { it.title == app.getString(R.string.start_tab_account) }.itemId
        shadowOf(app).clearNextStartedActivities()
        return main.supportFragmentManager.findFragmentByTag("/main/account")!!
    }
}
