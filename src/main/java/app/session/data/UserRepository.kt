/*
 * Wraps a chat data source so that fetching a user's info also finishes first-time setup and
 * caches the user in the local database. getUserInfo fetches remote info, lets setupFirstUpload
 * add a default server group and the public key when they are missing, then merges phone and email
 * from a backup lookup and stores the result. Two atomic flags with their own mutexes keep each
 * setup step from running twice concurrently. The remaining calls forward to the wrapped source.
 */
package app.session.data

import com.bravarex.chat.core.data.bean.ChatQuery
import com.bravarex.chat.core.data.bean.Field
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.seltavex.architecture.data.Result
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.storage.DatabaseHolder
import app.chat.logic.DomainManager
import app.contract2.ForwardingDataSource
import chat.session.ChatDataSource
import chat.session.UserInfo
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicBoolean

class UserRepository(
    val dataSource: ChatDataSource,
    private val repository: ForwardingDataSource,
) : ChatDataSource {

    /**
     * A getter, so DatabaseHolder is asked for the database on every access.
     */
    private val database get() = DatabaseHolder.database()

    /**
     * Set only after syncServerGroups succeeds, so a failed sync leaves it false and a later call
     * retries.
     */
    private val groupCreated = AtomicBoolean(false)
    val pubKeyUploaded = AtomicBoolean(false)

    /** Whether this device's id was reported for the user; cleared on logout. */
    val deviceIdSet = AtomicBoolean(false)
    /**
     * Separate locks let the server-group step and the public-key step proceed independently.
     */
    private val primaryLock by lazy { Mutex() }
    private val secondaryLock by lazy { Mutex() }

    override suspend fun getUserInfo(address: String, pubKey: String, query: ChatQuery): Result<UserInfo> {
        val result = dataSource.getUserInfo(address, pubKey, query)
        // A failed remote result is returned unchanged and nothing is stored.
        if (!result.isSucceed()) return result
        val userInfo = result.data()
        val builder = userInfo.toBuilder()
        setupFirstUpload(userInfo, builder, pubKey)
        val mnemonic = repository.source.fetchBackupByAddress()
        // When the backup lookup succeeds, the whole user with phone and email goes through
        // insertUser; otherwise insertWithoutPhone writes only the listed columns.
        val saved = if (mnemonic.isSucceed()) {
            builder.setPhone(mnemonic.data()?.phone)
            builder.setEmail(mnemonic.data()?.email)
            val u = builder.build()
            database.userInfoDao().insertUser(u)
            u
        } else {
            val u = builder.build()
            database.userInfoDao().insertWithoutPhone(
                address, u.nickname, u.avatar, pubKey, u.servers, u.chainAddress, u.searchKey,
            )
            u
        }
        return Result.Success(saved)
    }

    /**
     * The unlocked checks are a fast path and the locked re-checks decide. A caller that finds a
     * flag already set leaves the builder without that step's servers or key.
     */
    suspend fun setupFirstUpload(userInfo: UserInfo, builder: UserInfo.Builder, pubKey: String) = run {
        if (userInfo.servers.isEmpty() && DomainManager.chatUrl.isNotEmpty() && !groupCreated.get()) {
            primaryLock.lock()
            try {
                // Re-check after acquiring the lock, another caller may have created the group meanwhile
                if (userInfo.servers.isEmpty() && DomainManager.chatUrl.isNotEmpty() && !groupCreated.get()) {
                    val chatUrl = DomainManager.chatUrl
                    val nodes = listOf(
                        ServerGroupInfo("", 1, "default", chatUrl)
                    )
                    val r = dataSource.syncServerGroups(nodes)
                    if (r.isSucceed()) {
                        groupCreated.set(true)
                        builder.setChatServers(mutableListOf(Server("1", "default", chatUrl)))
                    }
                }
            } finally {
                primaryLock.unlock()
            }
        }
        if (userInfo.pubKey.isEmpty() && !pubKeyUploaded.get()) {
            secondaryLock.lock()
            try {
                if (userInfo.pubKey.isEmpty() && !pubKeyUploaded.get()) {
                    val pair = listOf(Field("pubKey", pubKey, 1))
                    val r = dataSource.syncFields(pair)
                    // The key is set on the builder even if the sync fails, but the flag stays
                    // false so a later call uploads again.
                    builder.setPubKey(pubKey)
                    if (r.isSucceed()) pubKeyUploaded.set(true)
                }
            } finally {
                secondaryLock.unlock()
            }
        }
    }

    /** The stored user of address; an address not stored yet reads as an empty user. */
    fun getUserInfoLive(address: String): LiveData<UserInfo> =
        database.userInfoDao().getUserInfoLive(address).map { it ?: UserInfo.empty() }

    suspend fun updateUserInfo(userInfo: UserInfo?) {
        // A null user is ignored.
        userInfo?.let { database.userInfoDao().insertUser(it) }
    }

    override suspend fun modifyServerGroup(list: List<ServerGroupInfo>) = dataSource.modifyServerGroup(list)
    override suspend fun setUserInfo(list: List<Field>) = dataSource.setUserInfo(list)
}
