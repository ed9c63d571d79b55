/*
 * Resolves friends, groups and group members into contact records for the logged-in account. It
 * tries the account itself, in-memory data and the local database before the remote repositories.
 * Each kind of lookup pairs a mutex with a map of in-flight fetches: the public method locks with
 * its coroutine's Job, and the locked helper checks local data, then either waits on an existing
 * fetch's BroadcastChannel or registers its own. A helper that registers releases the mutex, calls
 * the server, broadcasts and closes the channel, and removes it. Group lookups first resolve and
 * remember the group's server address, and member lookups also load the member's friend profile.
 */
package app.contact

import androidx.collection.LruCache
import com.bravarex.chat.core.data.ChatDatabase
import com.bravarex.chat.core.data.bean.Contact
import com.bravarex.chat.core.data.model.GroupUser
import com.bravarex.chat.core.data.po.FriendUser
import com.bravarex.chat.core.data.po.GroupInfo
import com.seltavex.architecture.exception.ApiException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import app.contract2.ContractRepository
import app.contract2.GroupRepository
import chat.session.LoginController
import app.storage.DatabaseHolder

class ContactManager(
    private val delegate: LoginController,
    private val repository: ContractRepository,
    private val groupRepo: GroupRepository,
    private val memory: FriendUserCache
) {
    /**
     * Each mutex guards its own in-flight map, and a fetch keeps its entry from registration until
     * its result has been broadcast, so concurrent callers for the same key share one remote call.
     */
    private val friendMutex = Mutex()
    private val friendCache = LinkedHashMap<String, BroadcastChannel<FriendUser>>()
    private val groupUserMutex = Mutex()
    private val groupUserCache = LinkedHashMap<String, BroadcastChannel<GroupUser>>()
    private val groupMutex = Mutex()
    private val groupInfoCache = LinkedHashMap<String, BroadcastChannel<GroupInfo>>()
    /**
     * Each LRU cache holds at most 40 entries and receives both local rows and remote results,
     * including empty fallbacks.
     */
    private val groupUserLruCache = LruCache<String, GroupUser>(40)
    private val groupInfoLruCache = LruCache<String, GroupInfo>(40)

    /**
     * Maps a group id to its server address; "" records that no group row was found. Entries are
     * never evicted.
     */
    private val serverAddressCache = LinkedHashMap<String, String>()

    private fun getDatabase(): ChatDatabase = DatabaseHolder.getDatabase()

    /**
     * The fetch helpers release the mutex themselves before their remote call, so this must
     * tolerate a mutex its caller no longer holds. Each caller locks with its coroutine's job as
     * the owner, so a mutex another caller has taken since is left locked; errors from unlock are
     * swallowed.
     */
    private suspend fun Mutex.unlockSafe() {
        val owner = currentCoroutineContext()[Job]
        if (if (owner == null) isLocked else holdsLock(owner)) {
            try {
                unlock(owner)
            } catch (e: Exception) {}
        }
    }

    suspend fun getChainAddress(userAddress: String, chain: String): String {
        // An empty address or chain, or no local account, yields "" without any lookup.
        if (userAddress.isEmpty() || chain.isEmpty() || !delegate.hasLocalAccount()) return ""
        if (userAddress == delegate.getToken()) {
            return delegate.current.value?.chainAddresses?.get(chain) ?: ""
        }
        // For chains starting with "BNB", any case, a non-blank trimmed wallet-binding result
        // wins, and an exception from that query falls through to the friend profile's chain map.
        if (chain.startsWith("BNB", ignoreCase = true)) {
            runCatching { BindWalletManager.queryAddress(userAddress) }.getOrNull()
                ?.trim()?.takeIf { it.isNotEmpty() }?.let { return it }
        }
        val user = repository.getFriendUser(userAddress).dataOrNull()
        return user?.chainAddress?.get(chain) ?: ""
    }

    /** The group a group chat talks to (channel type not 0), as a contact. */
    suspend fun getContactInfo(groupId: String): Contact = getGroupInfo(groupId)

    suspend fun getGroupInfo(groupId: String, serverUrl: String? = null): GroupInfo {
        try {
            // This early return still runs the finally block, where unlockSafe does nothing
            // because this Job never took the lock.
            if (!delegate.hasLocalAccount()) return GroupInfo.empty(groupId.toLong())
            groupMutex.lock(currentCoroutineContext()[Job])
            return fetchGroupInfoLocked(groupId, serverUrl)
        } finally {
            groupMutex.unlockSafe()
        }
    }

    private suspend fun fetchGroupInfoLocked(groupId: String, serverUrl: String?): GroupInfo {
        // Lookup order is the cached address, then the serverUrl argument, then the database. A
        // missing group caches "", which a later serverUrl argument overrides.
        var remoteServer = serverAddressCache[groupId]?.ifEmpty { null } ?: serverUrl
        // Null only when there is no usable cached address and no serverUrl. For example, a cached
        // "" with serverUrl null queries the database again and re-caches its answer. The
        // serverUrl argument itself is never cached.
        if (remoteServer == null) {
            remoteServer = getDatabase().groupDao().getGroup(groupId.toLong())?.server?.address ?: ""
            serverAddressCache[groupId] = remoteServer
        }
        
        // 1. 尝试从本地数据库获取
        val localInfo = getDatabase().groupDao().getGroup(groupId.toLong())
        // A local row returns at once, so the resolved server address matters only for the remote
        // path below.
        if (localInfo != null) {
            groupInfoLruCache.put(groupId, localInfo)
            return localInfo
        }

        // 2. 检查缓存中是否有正在进行的请求
        val activeFetch = groupInfoCache[groupId]
        // The wait happens while still holding groupMutex, so other group lookups queue until this
        // fetch broadcasts. If the channel closed before the subscription saw a value, the empty
        // group is returned.
        if (activeFetch != null) return activeFetch.openSubscription().receiveCatching().getOrNull() ?: GroupInfo.empty(groupId.toLong())
        val deferred = BroadcastChannel<GroupInfo>(Channel.BUFFERED)
        // Registered before the unlock so any caller that takes the mutex next finds this fetch
        // instead of starting another.
        groupInfoCache[groupId] = deferred
        groupMutex.unlockSafe()
        
        // 3. 从服务器获取
        val pc = groupRepo.getGroupInfo(remoteServer, groupId.toLong(), 0)
        val user = if (pc.isSucceed()) {
            pc.data()
        } else {
            val error = pc.error()
            // Only these two ApiException codes produce the "invalid_aes_key" empty group; any
            // other failure gives a plain empty group.
            if (error is ApiException && (error.code == -10015 || error.code == -10002)) {
                GroupInfo.empty(groupId.toLong(), "invalid_aes_key")
            } else {
                GroupInfo.empty(groupId.toLong())
            }
        }
        
        // Failed results are broadcast and cached just like successful ones.
        groupInfoLruCache.put(groupId, user)
        deferred.send(user)
        deferred.close()
        groupInfoCache.remove(groupId)
        
        return user
    }

    suspend fun getGroupUserInfo(groupId: String, address: String): Contact {
        try {
            if (!delegate.hasLocalAccount()) return GroupUser.empty(groupId.toLong(), address)
            groupUserMutex.lock(currentCoroutineContext()[Job])
            return fetchGroupUserInfoLocked(groupId, address)
        } finally {
            groupUserMutex.unlockSafe()
        }
    }

    private suspend fun fetchGroupUserInfoLocked(groupId: String, address: String): GroupUser {
        // Member fetches are keyed per group and address, e.g. group "42" and address "abc" give
        // "42-abc".
        val key = "$groupId-$address"
        
        // Unlike group info, a cached "" is used as the server address here, not replaced.
        var remoteServer = serverAddressCache[groupId]
        if (remoteServer == null) {
            remoteServer = getDatabase().groupDao().getGroup(groupId.toLong())?.server?.address ?: ""
            serverAddressCache[groupId] = remoteServer
        }

        // 1. 确保联系人资料在本地
        val dbFriend = getDatabase().friendUserDao().getFriendUser(address)
        // getUserInfo takes friendMutex while groupUserMutex is still held, and its result is
        // discarded; it only makes sure the profile has been fetched.
        if (dbFriend == null) {
            getUserInfo(address, true)
        }

        // 2. 尝试本地成员信息
        val dbUser = getDatabase().groupUserDao().getGroupUser(groupId.toLong(), address)
        if (dbUser != null) {
            groupUserLruCache.put(key, dbUser)
            return dbUser
        }

        // 3. 检查缓存中是否有正在进行的请求
        val activeFetch = groupUserCache[key]
        if (activeFetch != null) return activeFetch.openSubscription().receiveCatching().getOrNull() ?: GroupUser.empty(groupId.toLong(), address)
        val deferred = BroadcastChannel<GroupUser>(Channel.BUFFERED)
        groupUserCache[key] = deferred
        groupUserMutex.unlockSafe()
        
        val pc = groupRepo.getGroupUser(remoteServer, groupId.toLong(), address).dataOrNull()
        // Called again so the member's nickname, avatar and remark come from the friend profile.
        // The cast relies on getUserInfo returning a FriendUser.
        val friend = getUserInfo(address, true) as FriendUser
        
        // When the member fetch failed, the group fields default to role 0, flag 0, empty nickname
        // and mute time 0.
        val finalUser = GroupUser(
            groupId.toLong(),
            address,
            pc?.role ?: 0,
            pc?.groupUserFlag ?: 0,
            pc?.nickname ?: "",
            pc?.muteTime ?: 0L,
            friend.nickname,
            friend.avatar,
            friend.remark,
            null
        )

        groupUserLruCache.put(key, finalUser)
        deferred.send(finalUser)
        groupUserCache.remove(key)
        deferred.close()
        return finalUser
    }

    /**
     * 快速获取群成员信息，仅从本地数据库读取，不触发网络请求。
     */
    suspend fun getGroupUserInfoFast(groupId: String, uid: String): GroupUser {
        if (!delegate.hasLocalAccount()) return GroupUser.empty(groupId.toLong(), uid)
        
        // Fills the server address cache as a side effect, so a later getGroupUserInfo skips that
        // database query.
        if (serverAddressCache[groupId] == null) {
            val groupData = getDatabase().groupDao().getGroup(groupId.toLong())
            serverAddressCache[groupId] = groupData?.server?.address ?: ""
        }

        val dbUser = getDatabase().groupUserDao().getGroupUser(groupId.toLong(), uid)
        if (dbUser != null) return dbUser
        // The placeholder is neither cached nor saved.
        return GroupUser(groupId.toLong(), uid, 0, 0, "", 0L, "", "", null, null)
    }

    suspend fun getUserDisplayName(address: String): String {
        val localName = getLocalDisplayName(address)
        if (localName.isNotEmpty()) return localName
        if (!delegate.hasLocalAccount()) return ""
        // The account's own nickname was already checked locally, so no remote fetch is made for
        // it.
        if (address == delegate.getToken()) return ""
        return try {
            // A display name equal to the address counts as no name, and any error from the fetch
            // yields "".
            getUserInfo(address, false).displayNameAll
                .takeIf { it.isNotEmpty() && it != address } ?: ""
        } catch (e: Throwable) { "" }
    }

    suspend fun getUserInfo(address: String, forceUpdate: Boolean = false): Contact {
        if (!delegate.hasLocalAccount()) return FriendUser.empty(address)
        val current = delegate.current.value
        if (address == delegate.getToken()) {
            // Assumes current is non-null whenever the token matches; the record is built from the
            // account's own fields with no remote call.
            return FriendUser(current!!.uid, current.nickname, current.avatar, current.publicKey, 0, current.servers, arrayListOf(), current.chainAddresses, "", null)
        }
        try {
            friendMutex.lock(currentCoroutineContext()[Job])
            return fetchUserInfoLocked(address, forceUpdate)
        } finally {
            friendMutex.unlockSafe()
        }
    }

    private suspend fun fetchUserInfoLocked(address: String, forceUpdate: Boolean): FriendUser {
        val mem = memory.byUid[address]
        // A memory entry without a public key does not count as a hit and is fetched again.
        if (mem != null && mem.publicKey.isNotEmpty()) return mem
        val activeFetch = friendCache[address]
        if (activeFetch != null) return activeFetch.openSubscription().receiveCatching().getOrNull() ?: FriendUser.empty(address)
        val deferred = BroadcastChannel<FriendUser>(Channel.BUFFERED)
        friendCache[address] = deferred
        friendMutex.unlockSafe()
        // A failed fetch yields an empty FriendUser, which waiting callers receive as well.
        val user = repository.getFriendUser(address).dataOrNull() ?: FriendUser.empty(address)
        deferred.send(user)
        friendCache.remove(address)
        deferred.close()
        return user
    }

    /**
     * Reads only the account and the in-memory map, never the database or network, so it can be
     * called without suspending.
     */
    fun getLocalDisplayName(address: String): String {
        if (!delegate.hasLocalAccount()) return ""
        if (address == delegate.getToken()) return delegate.current.value?.nickname ?: ""
        val user = memory.byUid[address] ?: return ""
        return user.displayNameAll.takeIf { it.isNotEmpty() && it != address } ?: ""
    }
}
