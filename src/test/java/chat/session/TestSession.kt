package chat.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.session.data.ServerConfig
import com.bravarex.chat.core.data.bean.Field
import com.bravarex.chat.core.data.bean.Server
import com.seltavex.architecture.data.Result

/** The session as far as the tests need it: [user], logged in; nothing goes to a server. */
open class TestSession(user: UserInfo) : LoginController {
    override val current: LiveData<UserInfo> = MutableLiveData(user)
    private val loggedIn = MutableLiveData(true)
    override val servers: LiveData<List<Server>> = MutableLiveData(user.servers)
    override fun getServerInfo(): ServerConfig = ServerConfig.getInstance()
    override suspend fun loginSuspend(name: String, publicKey: String, privateKey: String, mnemonic: String, password: String) = Unit
    override suspend fun loginSuspendCache(name: String, publicKey: String, privateKey: String, mnemonic: String, password: String) = Unit
    override suspend fun logoutSuspend() = Unit
    override fun performLogout() = Unit
    override fun isLoggedIn(): Boolean = true
    override fun getLoggedInLiveData(): LiveData<Boolean> = loggedIn
    override fun updateInfo(block: (UserInfo) -> Unit) = Unit
    override fun updateInfo() = Unit
    override suspend fun uploadFields(fields: List<Field>): Result<String> = Result.Error("not served")
    override fun hasLocalAccount(): Boolean = current.value?.isLogin ?: false
    override fun getToken(): String? = current.value?.address
}

/** The session as the app keeps it: an edit of the user (a server group sync) replaces it, and its servers follow. */
open class LiveSession(user: UserInfo) : TestSession(user) {
    override val current = MutableLiveData(user)
    override val servers = current.map { it.servers }
    override fun updateInfo(block: (UserInfo) -> Unit) = current.postValue(current.value!!.copy().apply(block))
}
