package chat.session

import androidx.lifecycle.LiveData
import app.session.data.ServerConfig
import com.bravarex.chat.core.data.bean.Field
import com.bravarex.chat.core.data.bean.Server
import com.seltavex.architecture.data.Result

/**
 * Contract for login, registration and the current user's session.
 */
interface LoginController {
    fun getServerList(): LiveData<List<Server>>
    fun getServerInfo(): ServerConfig

    suspend fun loginByAccount(server: String, tel: String, pwd: String, email: String, code: String)
    suspend fun registerByAccount(server: String, tel: String, pwd: String, email: String, code: String)

    fun clearSession()
    fun release()

    fun isLoggedIn(): Boolean
    fun getLoggedInLiveData(): LiveData<Boolean>


    /**
     * Listeners can receive a null UserInfo and must handle it.
     */
    fun addStateListener(listener: (u: UserInfo?) -> Unit)

    /**
     * This may be null, unlike getLoggedInLiveData.
     */
    val current: LiveData<UserInfo>?

    suspend fun refreshSession()

    suspend fun uploadFields(fields: List<Field>): Result<String>

    fun hasLocalAccount(): Boolean

    fun getToken(): String
}
