/*
 * Holds the app's login session: it turns the stored account address into a live user record, logs
 * accounts in by deriving an address from a public key and saving keys, and logs out by tearing
 * down socket and request machinery. The address in AppConfig drives everything: current switches
 * on it, servers and hasLocalAccount read current, login sets it and logout clears it to the empty
 * string. Login runs in order: address, then keys and encrypted mnemonic on the IO dispatcher,
 * then the user fetch, a core reset and a bounded wait for the stored user to follow (loginSuspend
 * also builds the wallet and reports it). loggedIn is a separate flag that the startup, login and
 * logout paths set by hand.
 */
package com.bravarex.chat.core.session

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.contact.BindWalletManager
import app.wallet.ImportRequest
import app.wallet.defaultEthCoins
import app.wallet.importWallet
import com.bravarex.chat.core.data.bean.ChatQuery
import com.bravarex.chat.core.data.bean.Field
import com.bravarex.chat.core.data.bean.Server
import app.session.data.ServerConfig
import app.session.data.UserRepository
import com.bravarex.chat.router.core.CoreService
import com.bravarex.chat.router.main.MainService
import com.bravarex.chat.router.wallet.WalletService
import com.tencent.mars.xlog.a_2
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.di.rootScope
import com.seltavex.architecture.ext.hex2Bytes
import com.seltavex.architecture.util.ActivityUtils
import app.storage.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import chat.session.LoginController
import chat.session.UserInfo
import proto.ApiProtoHandler
import router.route
import scope.AppScope
import socket.ResponseRegistry
import app.chat.logic.SocketSender
import login.LoginRepository
import walletapi.Walletapi
import kotlin.coroutines.CoroutineContext

class LoginDelegateImpl(
    private val repository: UserRepository,
    private val manager: LoginRepository
) : LoginController, CoroutineScope {
    /**
     * Each routed service may resolve to null; every use goes through ?., so a missing service
     * skips that step, and in the chain report loop a null wallet service counts as a failed
     * attempt.
     */
    private val coreService: Lazy<CoreService?> = route("/core/service")
    private val mainService: Lazy<MainService?> = route("/main/service")
    private val walletService: Lazy<WalletService?> = route("/wallet/service")
    /**
     * The proto handler and socket sender are used only in logoutSuspend, which empties their
     * queues and cancels their coroutines directly.
     */
    private val cacheManager = rootScope.inject<ApiProtoHandler>()
    private val chatClient = rootScope.inject<SocketSender>()
    private var ready = true

    /** The local accounts of this device. */
    val accountRepository: LoginRepository get() = manager

    /**
     * Runs once the value gains an observer, which the init block supplies. An empty address maps
     * to UserInfo.empty(), any other to the repository's live user, and distinctUntilChanged drops
     * repeats. At startup with a saved address it also asks the repository for that user with the
     * server public key, resets the core service and marks the session logged in.
     */
    override val current: LiveData<UserInfo> = liveData {
        emitSource(AppConfig.addressLiveData.switchMap { address ->
            if (address.isNotEmpty()) {
                repository.getUserInfoLive(address)
            } else {
                liveData {
                    emit(UserInfo.empty())
                }
            }
        }.distinctUntilChanged())
        if (AppConfig.getAddress().isNotEmpty()) {
            repository.getUserInfo(
                AppConfig.getAddress(),
                getServerInfo().publicKey,
                buildQuery()
            )
            getCoreService()?.reset()
            loggedIn.value = true
        }
    }
    /**
     * Emits 1 for every value current produces, collected on this class's own scope.
     */
    private val userInfoChanged: LiveData<Int> = liveData {
        this@LoginDelegateImpl.launch {
            current.asFlow().collect {
                emit(1)
            }
        }
    }
    /**
     * Each user's server set as a list; equal lists in a row are passed on only once.
     */
    override val servers: LiveData<List<Server>> = current.map {
        it.servers.toList()
    }.distinctUntilChanged()
    private val loggedIn = MutableLiveData<Boolean>()

    // 保持 current 常驻活跃
    private val currentObserver = Observer<UserInfo> { }

    /**
     * A no-op observer added forever keeps current and its switchMap live without a lifecycle
     * owner, so current.value stays filled for hasLocalAccount and getToken; it sits after
     * loggedIn so the startup branch finds that field built.
     */
    init {
        current.observeForever(currentObserver)
    }

    override fun isLoggedIn(): Boolean {
        // A flag that was never set (null) counts as false.
        return loggedIn.value == true
    }

    override fun getLoggedInLiveData(): LiveData<Boolean> {
        return loggedIn
    }

    override suspend fun logoutSuspend() {
        // Cancels the app and socket scopes first, then drops pending responses and requests,
        // unschedules timeouts, stops the executor, cancels futures without interrupting running
        // ones and closes every connection.
        AppScope.coroutineContext.cancel()
        val sender = chatClient.value
        sender.coroutineContext.cancel()
        ResponseRegistry.pending.clear()
        val handler = cacheManager.value
        handler.pendingRequests.clear()
        for ((_, task) in handler.timeoutTasks) {
            handler.mainHandler.removeCallbacks(task)
        }
        handler.timeoutTasks.clear()
        handler.executor?.shutdown()
        for ((_, future) in handler.futures) {
            future.cancel(false)
        }
        handler.futures.clear()
        handler.coroutineContext.cancel()
        val connectionManager = handler.connectionManager
        ActivityUtils.removeOnAppStateChangedListener(connectionManager)
        connectionManager.closeAll()
        connectionManager.pendingTasks.clear()
        connectionManager.listeners.clear()
        connectionManager.activeConnection = null
        connectionManager.activeHost = null
        handler.connectionManager.listeners.remove(handler)
        for (connection in handler.connectionManager.connectionPool.values) {
            connection.removeListener(handler)
        }
        Log.v("chat", "当前地址：${AppConfig.getAddress()}")
        AppConfig.getAddress()
        // Clearing the address flips current to UserInfo.empty(), so hasLocalAccount turns false;
        // the two repository flags go back to false for the next account.
        AppConfig.setAddress("")
        repository.deviceIdSet.set(false)
        repository.pubKeyUploaded.set(false)
        mainService.value?.openMainPage()
        // setValue needs the main thread; performLogout launches this on
        // Dispatchers.Main.immediate.
        loggedIn.value = false
    }

    override fun getToken(): String? {
        // Null until current has its first value.
        return current.value?.address
    }

    override fun getServerInfo(): ServerConfig {
        return ServerConfig.getInstance()
    }

    override fun updateInfo(block: (UserInfo) -> Unit) {
        // Does nothing with no logged-in account. Otherwise block runs on a UserInfo built from
        // current's builder; if current has no value the repository receives null.
        if (!hasLocalAccount()) return
        launch {
            repository.updateUserInfo(current.value?.newBuilder()?.build()?.apply(block))
        }
    }

    override fun updateInfo() {
        // Refetches using ServerConfig's address and key, not AppConfig's.
        if (!hasLocalAccount()) return
        launch {
            repository.getUserInfo(
                getServerInfo().address,
                getServerInfo().publicKey,
                buildQuery()
            )
        }
    }

    override fun hasLocalAccount(): Boolean {
        // False both before current's first value and for a user that is not logged in.
        return current.value?.isLogin ?: false
    }

    override fun performLogout() {
        launch {
            logoutSuspend()
        }
    }

    override suspend fun loginSuspend(
        name: String,
        publicKey: String,
        privateKey: String,
        mnemonic: String,
        password: String
    ) {
        // An existing session goes through the full logout before the new account is set up.
        if (hasLocalAccount()) {
            logoutSuspend()
        }
        ready = false
        // The address comes from the hex public key through Walletapi with the BTY type; the
        // AppConfig write is what moves current to the new user.
        val address = Walletapi.pubToAddress_v2(Walletapi.TypeBtyString, publicKey.hex2Bytes())
        ServerConfig.setAddress(address)
        AppConfig.setAddress(address)
        // 保存密钥并加密助记词
        withContext(Dispatchers.IO) {
            getServerInfo().setKeys(publicKey, privateKey, address)
            manager.saveAccount(address, privateKey, mnemonic)
            // An empty password encrypts the mnemonic under NO_PASSWORD_KEY, the same key
            // createETHBTYWallet uses for the wallet.
            if (password.isEmpty()) {
                getServerInfo().encryptMnemonic(mnemonic, NO_PASSWORD_KEY)
            } else {
                getServerInfo().encryptMnemonic(mnemonic, password)
            }
        }
        try {
            // A wallet failure is only logged; login goes on.
            walletService.value?.createETHBTYWallet(address, mnemonic, name, password)
        } catch (e: Exception) {
            a_2.c("ARCH_LOG::" + LoginDelegateImpl::class.java.simpleName, "钱包创建失败，${e.message}")
        }
        repository.getUserInfo(address, getServerInfo().publicKey, buildQuery())

        // 上报链地址，最多重试10次
        try {
            var reported = false
            // Up to 10 attempts with 700 ms after each empty result, so a service that never signs
            // costs 10 × 700 = 7000 ms before the log line; an exception ends the loop at once.
            for (i in 0 until 10) {
                val result = walletService.value?.signTransaction(emptyMap())
                if (!result.isNullOrEmpty()) {
                    reported = true
                    break
                }
                delay(700)
            }
            if (!reported) {
                a_2.c(
                    "ARCH_LOG::" + LoginDelegateImpl::class.java.simpleName,
                    "链地址上报未成功（钱包币种可能未就绪），可在下次打开App时重试"
                )
            }
        } catch (e: Exception) {
            a_2.c("ARCH_LOG::" + LoginDelegateImpl::class.java.simpleName, "链地址上报失败：${e.message}")
        }
        try {
            // A failed bind table report is logged and does not stop login.
            BindWalletManager.reportBindTable()
        } catch (e: Exception) {
            a_2.c("ARCH_LOG::" + LoginDelegateImpl::class.java.simpleName, "绑定表上报失败：${e.message}")
        }
        // Setting false before true gives observers of getLoggedInLiveData a fresh transition even
        // when the flag was already true, with the core service reset in between.
        loggedIn.value = false
        getCoreService()?.reset()
        loggedIn.value = true
        awaitUser(address)
    }

    /**
     * Like loginSuspend but with no prior logout, wallet creation, chain report or bind table
     * report: it sets the address, stores keys and fetches the user.
     */
    override suspend fun loginSuspendCache(
        name: String,
        publicKey: String,
        privateKey: String,
        mnemonic: String,
        password: String
    ) {
        ready = false
        val address = Walletapi.pubToAddress_v2(Walletapi.TypeBtyString, publicKey.hex2Bytes())
        ServerConfig.setAddress(address)
        AppConfig.setAddress(address)
        Log.v("master", "设置地址：${AppConfig.getAddress()}")
        // 保存密钥并加密助记词
        withContext(Dispatchers.IO) {
            getServerInfo().setKeys(publicKey, privateKey, address)
            manager.saveAccount(address, privateKey, mnemonic)
            if (password.isEmpty()) {
                getServerInfo().encryptMnemonic(mnemonic, NO_PASSWORD_KEY)
            } else {
                getServerInfo().encryptMnemonic(mnemonic, password)
            }
        }
        repository.getUserInfo(address, getServerInfo().publicKey, buildQuery())
        getCoreService()?.reset()
        loggedIn.value = true
        awaitUser(address)
    }

    /**
     * Waits (at most 5 s) until the session's user is the one at [address]: the main page's login
     * check (hasLocalAccount) reads that Room-backed user, which follows the new address a moment later.
     */
    private suspend fun awaitUser(address: String) {
        // A timeout yields null, which is dropped, so login returns after 5000 ms even if the user
        // never appears.
        withTimeoutOrNull(5000) { current.asFlow().first { it.address == address } }
    }

    /**
     * Uses ServerConfig's address for both user fields plus its public key, so it reflects a
     * login's keys only after that login's IO step has run.
     */
    fun buildQuery(): ChatQuery {
        return ChatQuery.userQuery(
            getServerInfo().address, getServerInfo().address, "", getServerInfo().publicKey
        )
    }

    fun getCoreService(): CoreService? = coreService.value

    /**
     * Each access builds a new SupervisorJob on Dispatchers.Main.immediate, so every launch here
     * runs on the main thread under its own job and a failure in one does not cancel another.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main.immediate

    override suspend fun uploadFields(fields: List<Field>): Result<String> {
        // Hands the fields straight to the repository's data source and returns its Result.
        return repository.dataSource.uploadFields(fields)
    }

}

/** The fixed key that locks an account with no password of its own yet: its mnemonic and its wallet. */
const val NO_PASSWORD_KEY = "MNEMONIC_CIPHER_KEY_PLACEHOLDER"

/**
 * Makes the logged-in account's wallet from its mnemonic, named [name] and locked with [password]
 * (with no password yet, as its mnemonic, under [NO_PASSWORD_KEY]), with the default ETH and BTY
 * coins, and makes it the current one (app.wallet.importWallet).
 */
private suspend fun WalletService.createETHBTYWallet(address: String, mnemonic: String, name: String, password: String) {
    importWallet(ImportRequest().apply {
        this.mnemonic = mnemonic
        this.walletName = name
        this.password = password.ifEmpty { NO_PASSWORD_KEY }
        this.user = address
        this.coinList = defaultEthCoins
    })
}
