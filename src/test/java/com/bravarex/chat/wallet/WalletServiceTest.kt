/*
 * Tests the wallet service at /wallet/service together with login and a transfer message's lookup,
 * using stub chat and chain servers. login() points the chat URLs at the chat server, derives a
 * BTY key pair from a mnemonic, runs LoginController.loginSuspend on the main dispatcher and waits
 * until it returns; it yields the BTY address and the hex public key. The wallet store persists
 * across tests and refuses a mnemonic twice, so only one test uses the fixed mnemonic and the
 * others generate fresh ones. stop() resets the address setting, the explorer URL, the default
 * chat URL and the opened database, and stops both servers.
 */
package com.bravarex.chat.wallet

import android.widget.TextView
import app.storage.AddressPrefListener
import app.storage.AppConfig
import app.storage.ChatConstants
import app.storage.DatabaseHolder
import app.wallet.explorer.EvmExplorer
import chat.session.ChatDataSource
import chat.session.LoginController
import com.bn.chatpro.R
import com.bravarex.chat.app.MainActivity
import com.bravarex.chat.core.data.bean.ChatQuery
import com.bravarex.chat.core.data.local.MessageRepository
import com.bravarex.chat.core.data.po.MessageContent
import com.bravarex.chat.router.wallet.WalletService
import com.bravarex.chat.wallet.data.WalletRepository
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.WalletConfiguration
import com.bravarex.wallet.sdk.db.entity.Coin
import com.bravarex.wallet.sdk.net.UrlConfig
import com.seltavex.architecture.di.rootScope
import com.seltavex.architecture.ext.bytes2Hex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import router.RouteServiceFactory
import router.RouterTestSupport
import stubserver.ChainNode
import stubserver.ChatServer
import walletapi.Walletapi
import java.math.BigDecimal

/** The wallet service at /wallet/service as login, the account tab and transfer messages use it. */
@RunWith(RobolectricTestRunner::class)
class WalletServiceTest {

    private val chat = ChatServer(false)
    private val node = ChainNode(false)
    /**
     * Captured at construction so that stop() can restore the default URL that login() replaces.
     */
    private val chatUrl = ChatConstants.defaultChatUrl
    private val known = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"

    /** A mnemonic of its own for each test: the wallet store outlives a test, and refuses a mnemonic twice. */
    private fun fresh() = Walletapi.newMnemonicString(1, 128)

    @After
    fun stop() {
        // Clears the address that login stored.
        AppConfig.setAddress("")
        EvmExplorer.explorerUrl = null
        ChatConstants.defaultChatUrl = chatUrl
        // Closes the opened database and drops the reference to it.
        DatabaseHolder.opened?.close()
        DatabaseHolder.opened = null
        chat.stop()
        node.stop()
    }

    private fun waitFor(what: String, condition: () -> Boolean) = RouterTestSupport.waitFor(what, condition = condition)

    /** Logs in with the mnemonic's BTY key pair as the import screen derives it; the account's address. */
    private fun login(mnemonic: String): Pair<String, String> {
        chat.start(0)
        // AppConfig is made once per JVM: it hears the address setting of this test's application too.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_config", 0).registerOnSharedPreferenceChangeListener(AddressPrefListener.INSTANCE)
        ChatConstants.defaultChatUrl = chat.url()
        rootScope.get<RetrofitUrlManager>().apply { putDomain("CONTRACT", chat.url()); putDomain("CHAT", chat.url()) }
        val keys = Walletapi.newWalletFromMnemonic_v2("BTY", mnemonic)
        val publicKey = keys.newKeyPub(0).bytes2Hex()
        var done = false
        // Runs the login on Main through GlobalScope; done becomes true only after loginSuspend
        // returns, and the wait below depends on that.
        GlobalScope.launch(Dispatchers.Main) {
            rootScope.get<LoginController>().loginSuspend("main", publicKey, keys.newKeyPriv(0).bytes2Hex(), mnemonic, "secret12")
            done = true
        }
        waitFor("the login") { done }
        // Returns the BTY address paired with the hex public key, which the tests destructure.
        return Walletapi.pubToAddress_v2(Walletapi.TypeBtyString, keys.newKeyPub(0)) to publicKey
    }

    @Test
    fun loginMakesTheAccountsWalletAndReportsItsChainAddressesToTheProfile() {
        val (address, publicKey) = login(known)

        val wallet = BWallet.get().currentWallet!!
        assertEquals(listOf("main", address), listOf(wallet.name, wallet.user))
        val eth = BWallet.get().getAllCoins().first { it.chain == "ETH" }.address
        // Compared in lowercase so that the address's letter case doesn't matter.
        assertEquals("0x9858effd232b4033e47d90003d41ec34ecaeda94", eth.lowercase())
        // the profile on the chat contract, as contacts read it
        val profile = runBlocking {
            rootScope.get<ChatDataSource>().getUserInfo(address, publicKey, ChatQuery.userQuery(address, address, "", publicKey))
        }.data()
        // BNB reuses the ETH address, while BTY uses the login's own address.
        assertEquals(mapOf("ETH" to eth, "BNB" to eth, "BTY" to address), profile.chainAddress)
    }

    @Test
    fun theAccountTabShowsTheWalletsAddress() {
        val (address, _) = login(fresh())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = main.bottomNav
        nav.selectedItemId = (0 until nav.menu.size()).map { nav.menu.getItem(it) }
            .first { it.title == main.getString(R.string.start_tab_account) }.itemId
        // The service's address must be the login's BTY address.
        val shown = RouteServiceFactory.find<WalletService>("/wallet/service")!!.getAddress(null)!!
        assertEquals(address, shown)
        val id = main.findViewById<TextView>(com.bravarex.chat.R.id.tv_address)
        // The tab shows the first 6 and last 4 characters. For example, an address beginning
        // 1AbCdE and ending wXyZ shows as "ID: 1AbCdE...wXyZ".
        waitFor("the account's id") { id.text.toString() == "ID: ${shown.take(6)}...${shown.takeLast(4)}" }
    }

    @Test
    fun aTransferMessagesLookupGivesTheTransactionFromTheChainNode() {
        node.start(0)
        UrlConfig.GO_URL = node.url()
        RetrofitUrlManager.getInstance().putDomain("WALLET", node.url())
        EvmExplorer.explorerUrl = node.url()
        runBlocking {
            BWallet.get().importWallet(WalletConfiguration().apply {
                mnemonic = fresh()
                walletName = "main"
                password = "secret12"
                user = "alice"
                coins = listOf(Coin().apply { chain = "BTY"; name = "BTY"; platform = "bty" })
            })
        }
        val coin = BWallet.get().getAllCoins().single()
        node.fund("BTY", "", coin.address, BigDecimal("12.5"))
        val to = "1KSBd17H7ZK8iT37aJztFB22XGwsPTdwE4"
        // Sends 2.5 with a 0.000021 fee, both as doubles, signed with the import's password.
        val hash = runBlocking { rootScope.get<WalletRepository>().transfer(to, coin, 2.5, 0.000021, "secret12", null) }.data()

        // the message's content as the transfer screen sends it
        val content = MessageContent(chain = "BTY", platform = "bty", txHash = hash, txSymbol = "BTY")
        // Builds the lookup action for this content and invokes it.
        val detail = runBlocking { MessageRepository.UpdateMessageAction.TxQueryAction(content)() }.data()

        assertEquals(listOf(hash, coin.address, to, "1"), listOf(detail.hash, detail.from, detail.to, detail.status))
        // compareTo is used so that the amount's string form and scale don't matter.
        assertEquals(0, BigDecimal("2.5").compareTo(BigDecimal(detail.amount)))
    }
}
