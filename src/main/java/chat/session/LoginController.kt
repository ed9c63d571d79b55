package chat.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.session.data.ServerConfig
import com.bravarex.chat.core.data.bean.Field
import com.bravarex.chat.core.data.bean.Server
import com.seltavex.architecture.data.Result

/**
 * Contract for login, registration and the current user's session.
 * The members are those of its implementation (LoginDelegateImpl); the older names some callers
 * use (getServerList, registerByAccount, loginByAccount, refreshSession, addStateListener,
 * clearSession, release, loginLiveData) are the same operations.
 */
interface LoginController {
    val servers: LiveData<List<Server>>
    fun getServerList(): LiveData<List<Server>> = servers

    fun getServerInfo(): ServerConfig

    /** Logs in with a key pair made from a mnemonic: saves keys, creates the wallet, connects. */
    suspend fun loginSuspend(name: String, publicKey: String, privateKey: String, mnemonic: String, password: String)
    suspend fun loginByAccount(name: String, publicKey: String, privateKey: String, mnemonic: String, password: String) =
        loginSuspend(name, publicKey, privateKey, mnemonic, password)

    /** As loginSuspend, for an account already known on this device (no wallet steps). */
    suspend fun loginSuspendCache(name: String, publicKey: String, privateKey: String, mnemonic: String, password: String)
    suspend fun registerByAccount(name: String, publicKey: String, privateKey: String, mnemonic: String, password: String) =
        loginSuspendCache(name, publicKey, privateKey, mnemonic, password)

    suspend fun logoutSuspend()
    suspend fun refreshSession() = logoutSuspend()

    fun performLogout()
    fun release() = performLogout()

    fun isLoggedIn(): Boolean
    fun getLoggedInLiveData(): LiveData<Boolean>

    /**
     * The current user while one is logged in, null once logged out.
     */
    fun loginLiveData(): LiveData<UserInfo?> = current.map { if (it.isLogin) it else null }

    /**
     * Edits a copy of the current user and saves it; nothing happens with no local account.
     */
    fun updateInfo(block: (UserInfo) -> Unit)
    fun addStateListener(listener: (u: UserInfo) -> Unit) = updateInfo(listener)

    /** Syncs the user's server groups again. */
    fun updateInfo()
    fun clearSession() = updateInfo()

    /**
     * This may be null, unlike getLoggedInLiveData.
     */
    val current: LiveData<UserInfo>

    suspend fun uploadFields(fields: List<Field>): Result<String>

    fun hasLocalAccount(): Boolean

    fun getToken(): String?

    /** The local wallet of this session. */
    fun getWalletStore(): WalletStore = WalletStore()

    /** The logged-in user's id (the address, as [getToken]); null while nobody is logged in. */
    val userId: String? get() = getToken()

    fun currentUserId(): String? = getToken()

    fun currentAddress(): String? = getToken()

    /** What a red packet's key signs to let this user claim it: the user's address. */
    fun getNonce(): String? = currentAddress()
}
