/*
 * Wraps GroupApi calls for group chats and keeps the local ChatDatabase in step with each server
 * answer. Nearly every method first resolves the group's server address through getGroupServer,
 * which checks the caller's value, then an in-memory cache, then the stored group row. If no
 * address is found, it returns Result.Error(ApiException(0)) without making a network call.
 * Otherwise it calls the API and, only when the result succeeds, updates or deletes the matching
 * group, member or recent-session rows before returning the API result unchanged.
 */
package app.contract2

import android.util.Base64
import android.util.LruCache
import app.crypto.randomIv
import app.storage.AppConfig
import app.storage.DatabaseHolder
import app.transaction.GroupApi
import com.bravarex.chat.core.data.ChatDatabase
import com.bravarex.chat.core.data.bean.GroupBlacklistWrapper
import com.bravarex.chat.core.data.bean.GroupInfoTO
import com.bravarex.chat.core.data.bean.GroupUserTO
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.core.data.bean.StringList
import com.bravarex.chat.core.data.po.GroupInfo
import com.bravarex.chat.core.data.po.GroupUserPO
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.exception.ApiException
import com.seltavex.architecture.ext.hex2Bytes
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Holds no database reference of its own; every access goes through getDatabase, and message
 * revocation is delegated to chatRepository.
 */
class GroupRepository(
    val dataSource: GroupApi,
    val chatRepository: ChatRepository,
) {

    /**
     * Maps a group id to its server address and keeps at most 40 entries, least recently used
     * first out; only getGroupServer reads or writes it.
     */
    val serverAddressCache = LruCache<Long, String>(40)

    /**
     * Returns a non-empty serverAddress as given. For example, "" with a cached "s1" for that gid
     * returns "s1", while null skips the cache and reads the group row.
     */
    suspend fun getGroupServer(
        serverAddress: String?,
        gid: Long,
    ): String? {
        // An empty address falls back to the cache, a missing one goes straight to the database
        val cached = serverAddress?.ifEmpty { serverAddressCache.get(gid) }
        // A cached "" also counts as a miss, so an earlier failed lookup never blocks a new
        // database read.
        if (!cached.isNullOrEmpty()) {
            return cached
        }
        // A missing group row or a server without an address both give null here.
        val address = getDatabase().groupDao.getGroup(gid)?.server?.address
        // Stores "" when nothing is found. This only fills the slot, because the empty check above
        // sends the next call back to the database anyway.
        serverAddressCache.put(gid, address ?: "")
        return address
    }

    /**
     * Revokes this group's messages that were sent by the given members, selected from the message
     * table by the group id as a string and the value 1.
     */
    suspend fun revokeMemberGroupMessages(
        groupId: Long,
        removeMembers: List<String>,
    ) {
        // An empty member list returns early, before any database query is made.
        if (removeMembers.isEmpty()) {
            return
        }
        // runCatching swallows any failure, whether from the query or from any revoke, so callers
        // never see an exception. A failure in one batch also skips all later batches.
        runCatching {
            getDatabase().messageDao
                .getMessagesFromSenders(groupId.toString(), 1, removeMembers)
                .filter { it.logId != 0L }
                .chunked(10)
                .forEach { messages ->
                    coroutineScope {
                        // Each chunk of up to 10 revokes runs concurrently inside coroutineScope,
                        // which waits for the whole chunk before the next starts. For example, 25
                        // messages run as batches of 10, 10 and 5. Messages with logId 0 were
                        // dropped above and are never revoked.
                        messages.forEach { message ->
                            launch { chatRepository.revokeMessage(message.channelType, message.logId) }
                        }
                    }
                }
        }
    }

    /**
     * Stores the server's group list locally but returns the API result untouched, whether it
     * succeeded or failed.
     */
    suspend fun getGroupList(serverAddress: String): Result<GroupInfoTO.Wrapper> {
        val wrapper = dataSource.getGroupList(serverAddress).nonNull()
        if (wrapper.isSucceed()) {
            val groups = ArrayList<GroupInfo>()
            // Runs one database lookup per listed group, one after another.
            wrapper.data().groups.forEach { to ->
                val group = getDatabase().groupDao.getGroup(to.gid)
                if (group != null) {
                    // 持久化标志不变
                    val flag = group.flag
                    // Keeps an existing row's flag so that a list refresh never resets it.
                    groups.add(to.toGroupInfo(Server("", "", serverAddress), flag))
                } else {
                    // Groups that were not yet stored are inserted with flag 1.
                    groups.add(to.toGroupInfo(Server("", "", serverAddress), 1))
                }
            }
            // Inserts all groups in one call, which may be an empty list if the server returns no
            // groups.
            getDatabase().groupDao.insertGroups(groups)
        }
        return wrapper
    }

    /**
     * On success, clears the recent-session entry, removes flag bit 1 from the group row and
     * deletes its members. The group row itself stays.
     */
    suspend fun disbandGroup(serverAddress: String?, gid: Long): Result<Any> {
        val server = getGroupServer(serverAddress, gid)
        if (server.isNullOrEmpty()) {
            return Result.Error(ApiException(0))
        }
        val result = dataSource.disbandGroup(server, gid)
        if (result.isSucceed()) {
            getDatabase().recentSessionDao.deleteRecentLog(gid.toString(), 1)
            getDatabase().groupDao.removeGroupFlags(gid, 1)
            getDatabase().groupUserDao.deleteGroupUsers(gid)
        }
        return result
    }

    /**
     * Unlike the other writers, this ignores serverAddress and the cache: the address comes only
     * from the stored group row.
     */
    suspend fun editGroupNames(
        serverAddress: String?,
        gid: Long,
        name: String,
        nameMask: String,
    ): Result<Any> {
        val server = getDatabase().groupDao.getGroup(gid)
        val address = server?.server?.address
        if (address.isNullOrEmpty()) {
            return Result.Error(ApiException(0))
        }
        // An empty name falls back to the stored name, and to "" if that is null too.
        val realName = name.ifEmpty { server?.name ?: "" }
        // The non-null assertion holds because a non-empty address above implies the row exists.
        val dbEncPass = server!!.key
        val encName = if (realName.isEmpty()) {
            ""
        } else {
            try {
                // With no stored key, the name is sent as plain text.
                if (dbEncPass.isNullOrEmpty()) {
                    realName
                } else {
                    // The stored key is a hex string used directly as the AES key.
                    val skeySpec = SecretKeySpec(dbEncPass.hex2Bytes(), "AES")
                    val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                    // Uses a fresh IV each call, so the same name gives different cipher text. The
                    // name bytes come from toByteArray, which uses UTF-8.
                    val iv = randomIv()
                    cipher.init(Cipher.ENCRYPT_MODE, skeySpec, IvParameterSpec(iv))
                    val encrypted = cipher.doFinal(realName.toByteArray())
                    // The IV is sent in front of the cipher text
                    val ivEnc = iv + encrypted
                    val c = Base64.encode(ivEnc, Base64.NO_WRAP)
                    String(c, StandardCharsets.US_ASCII)
                }
            } catch (e: Exception) {
                // Any failure while encrypting sends the plain name instead of returning an error.
                realName
            }
        }
        // Sends an empty encName when both the new and stored names are empty.
        val result = dataSource.editGroupNames(address, gid, encName, nameMask)
        if (result.isSucceed()) {
            // The database keeps the plain name, never the encrypted form.
            getDatabase().groupDao.updateNames(gid, realName, nameMask)
        }
        return result
    }

    suspend fun changeGroupUserRole(
        serverAddress: String?,
        gid: Long,
        group: String,
        role: Int,
    ): Result<Any> {
        val server = getGroupServer(serverAddress, gid)
        if (server.isNullOrEmpty()) {
            return Result.Error(ApiException(0))
        }
        // On success, only the one member's stored role changes.
        val result = dataSource.changeGroupUserRole(server, gid, group, role)
        if (result.isSucceed()) {
            getDatabase().groupUserDao.updateRole(gid, group, role)
        }
        return result
    }

    /**
     * changeFriendType and changeJoinType follow the same steps: resolve the address, call the
     * API, then write the new value to the group row on success.
     */
    suspend fun changeFriendType(
        serverAddress: String?,
        gid: Long,
        state: Int,
    ): Result<Any> {
        val server = getGroupServer(serverAddress, gid)
        if (server.isNullOrEmpty()) {
            return Result.Error(ApiException(0))
        }
        val result = dataSource.changeFriendType(server, gid, state)
        if (result.isSucceed()) {
            getDatabase().groupDao.updateFriendType(gid, state)
        }
        return result
    }

    suspend fun changeJoinType(
        serverAddress: String?,
        gid: Long,
        mode: Int,
    ): Result<Any> {
        val server = getGroupServer(serverAddress, gid)
        if (server.isNullOrEmpty()) {
            return Result.Error(ApiException(0))
        }
        val result = dataSource.changeJoinType(server, gid, mode)
        if (result.isSucceed()) {
            getDatabase().groupDao.updateJoinType(gid, mode)
        }
        return result
    }

    suspend fun joinGroup(
        serverAddress: String?,
        gid: Long,
        notice: String,
    ): Result<Any> {
        val server = getGroupServer(serverAddress, gid)
        if (server.isNullOrEmpty()) {
            return Result.Error(ApiException(0))
        }
        // Joining writes nothing locally; the row appears only through later group fetches.
        return dataSource.joinGroup(server, gid, notice)
    }

    suspend fun getGroupUserList(
        serverAddress: String?,
        gid: Long,
    ): Result<List<GroupUserPO>> {
        val server = getGroupServer(serverAddress, gid)
        if (server.isNullOrEmpty()) {
            return Result.Error(ApiException(0))
        }
        val result = dataSource.getGroupUserList(server, gid).nonNullList()
        if (result.isSucceed()) {
            getDatabase().groupUserDao.insertGroupUsers(result.data())
        }
        return result
    }

    suspend fun inviteGroupUsers(
        serverAddress: String,
        gid: Long,
        friends: List<String>,
    ): Result<Any> {
        // Takes a required address and skips getGroupServer, so an empty string reaches the API as
        // is.
        return dataSource.inviteGroupUsers(serverAddress, gid, friends)
    }

    suspend fun editGroupAvatar(
        serverAddress: String?,
        gid: Long,
        user: String,
    ): Result<Any> {
        val server = getGroupServer(serverAddress, gid)
        if (server.isNullOrEmpty()) {
            return Result.Error(ApiException(0))
        }
        val result = dataSource.editGroupAvatar(server, gid, user)
        if (result.isSucceed()) {
            getDatabase().groupDao.updateAvatar(gid, user)
        }
        return result
    }

    suspend fun checkBlacklist(
        serverAddress: String?,
        gid: Long,
    ): Result<Boolean> {
        val server = getGroupServer(serverAddress, gid)
        if (server.isNullOrEmpty()) {
            return Result.Error(ApiException(0))
        }
        // Blacklist check, add, remove and fetch only pass through to the API and store nothing.
        return dataSource.checkBlacklist(server, gid)
    }

    suspend fun changeGroupOwner(
        serverAddress: String?,
        gid: Long,
        alias: String,
    ): Result<Any> {
        val server = getGroupServer(serverAddress, gid)
        if (server.isNullOrEmpty()) {
            return Result.Error(ApiException(0))
        }
        val result = dataSource.changeGroupOwner(server, gid, alias)
        if (result.isSucceed()) {
            // On success, the given alias gets role 2 in the stored member row. No other member
            // row is changed.
            getDatabase().groupUserDao.updateRole(gid, alias, 2)
        }
        return result
    }

    suspend fun removeBlacklist(
        serverAddress: String?,
        gid: Long,
        avatar: String,
    ): Result<Any> {
        val server = getGroupServer(serverAddress, gid)
        if (server.isNullOrEmpty()) {
            return Result.Error(ApiException(0))
        }
        return dataSource.removeBlacklist(server, gid, avatar)
    }

    suspend fun getBlacklist(
        serverAddress: String?,
        gid: Long,
    ): Result<GroupBlacklistWrapper> {
        val server = getGroupServer(serverAddress, gid)
        if (server.isNullOrEmpty()) {
            return Result.Error(ApiException(0))
        }
        return dataSource.getBlacklist(server, gid).nonNull()
    }

    suspend fun addBlacklist(
        serverAddress: String?,
        gid: Long,
        user: String,
    ): Result<Any> {
        val server = getGroupServer(serverAddress, gid)
        if (server.isNullOrEmpty()) {
            return Result.Error(ApiException(0))
        }
        return dataSource.addBlacklist(server, gid, user)
    }

    suspend fun exitGroup(serverAddress: String?, gid: Long): Result<Any> {
        val server = getGroupServer(serverAddress, gid)
        if (server.isNullOrEmpty()) {
            return Result.Error(ApiException(0))
        }
        // On success, unlike disbandGroup, the whole group row is deleted, along with its members
        // and recent session.
        val result = dataSource.exitGroup(server, gid)
        if (result.isSucceed()) {
            // 删除最近聊天
            getDatabase().recentSessionDao.deleteRecentLog(gid.toString(), 1)
            // 删除本地群, 群成员等缓存
            getDatabase().groupDao.deleteGroup(gid)
            getDatabase().groupUserDao.deleteGroupUsers(gid)
        }
        return result
    }

    suspend fun getGroupUser(
        serverAddress: String?,
        gid: Long,
        user: String,
    ): Result<GroupUserPO> {
        val server = getGroupServer(serverAddress, gid)
        if (server.isNullOrEmpty()) {
            return Result.Error(ApiException(0))
        }
        // On success, the fetched member replaces or adds the stored row.
        val result = dataSource.getGroupUser(server, gid, user).nonNull()
        if (result.isSucceed()) {
            getDatabase().groupUserDao.insertGroupUser(result.data())
        } else if (result.error() is ApiException) {
            val code = (result.error() as ApiException).code
            // Only these two error codes delete the stored member row. Other errors leave it
            // alone.
            if (code == -10015 || code == -10016) {
                getDatabase().groupUserDao.removeGroupUser(gid, user)
            }
        }
        return result
    }

    suspend fun changeMuteTime(
        serverAddress: String?,
        gid: Long,
        time: Long,
        admins: List<String>,
    ): Result<GroupUserTO.Wrapper> {
        val server = getGroupServer(serverAddress, gid)
        if (server.isNullOrEmpty()) {
            return Result.Error(ApiException(0))
        }
        // Updates mute time for every member the server returns, which may be more or fewer than
        // the admins passed in.
        val result = dataSource.changeMuteTime(server, gid, time, admins).nonNull()
        if (result.isSucceed()) {
            result.data().members.forEach {
                getDatabase().groupUserDao.updateGroupUserMuteTime(gid, it.address, it.muteTime)
            }
        }
        return result
    }

    suspend fun getGroupInfo(
        serverAddress: String?,
        gid: Long,
    ): Result<GroupInfoTO> {
        val server = getGroupServer(serverAddress, gid)
        if (server.isNullOrEmpty()) {
            return Result.Error(ApiException(0))
        }
        // Builds the row with flag 0 and the resolved address, then merges it with any stored row.
        val result = dataSource.getGroupInfo(server, gid).nonNull()
        if (result.isSucceed()) {
            var groupInfo =
                result.data().toGroupInfo(Server("", "", server), 0)
            val existGroup = getDatabase().groupDao.getGroup(gid)
            if (existGroup != null) {
                // Keeps the stored server object instead of the one built from the bare address.
                groupInfo = groupInfo.copy(server = existGroup.server)
                // Flags are combined with OR, so bits are only added here. For example, stored 1
                // and fetched 0 gives 1.
                groupInfo.flag = existGroup.flag or groupInfo.flag
            }
            getDatabase().groupDao.insertGroup(groupInfo)
        } else {
            val api = result.error() as? ApiException
            // These two error codes remove flag bit 1 from the stored group, without deleting the
            // row.
            if (api != null && (api.code == -10015 || api.code == -10002)) {
                getDatabase().groupDao.removeGroupFlags(gid, 1)
            }
        }
        return result
    }

    suspend fun changeMuteType(
        serverAddress: String?,
        gid: Long,
        limit: Int,
    ): Result<Any> {
        val server = getGroupServer(serverAddress, gid)
        if (server.isNullOrEmpty()) {
            return Result.Error(ApiException(0))
        }
        val result = dataSource.changeMuteType(server, gid, limit)
        if (result.isSucceed()) {
            getDatabase().groupDao.updateMuteType(gid, limit)
        }
        return result
    }

    suspend fun getGroupPubInfo(
        serverAddress: String?,
        gid: Long,
    ): Result<GroupInfoTO> {
        val server = getGroupServer(serverAddress, gid)
        if (server.isNullOrEmpty()) {
            return Result.Error(ApiException(0))
        }
        // Public info is returned without being stored.
        return dataSource.getGroupPubInfo(server, gid).nonNull()
    }

    suspend fun removeMembers(
        serverAddress: String?,
        gid: Long,
        addresses: List<String>,
    ): Result<StringList> {
        val server = getGroupServer(serverAddress, gid)
        if (server.isNullOrEmpty()) {
            return Result.Error(ApiException(0))
        }
        val result = dataSource.removeMembers(server, gid, addresses).nonNull()
        if (result.isSucceed()) {
            // Only the addresses the server confirms are deleted locally; a null list deletes
            // nothing.
            val removeMembers = result.data().list.orEmpty()
            // 清除本地缓存
            removeMembers.forEach { address ->
                getDatabase().groupUserDao.removeGroupUser(gid, address)
            }
        }
        return result
    }

    suspend fun editNicknameInGroup(
        serverAddress: String?,
        gid: Long,
        nickname: String,
    ): Result<Any> {
        val server = getGroupServer(serverAddress, gid)
        if (server.isNullOrEmpty()) {
            return Result.Error(ApiException(0))
        }
        val result = dataSource.editNicknameInGroup(server, gid, nickname)
        if (result.isSucceed()) {
            // If the row has no person, copy keeps it null and only the member table changes.
            val group = getDatabase().groupDao.getGroup(gid)
            if (group != null) {
                getDatabase().groupDao.insertGroup(group.copy(person = group.person?.copy(nickname = nickname)))
            }
            // The member row updated is the current user's, identified by AppConfig.getUserId().
            getDatabase().groupUserDao.updateNickname(gid, AppConfig.getUserId(), nickname)
        }
        return result
    }

    suspend fun createGroup(
        serverAddress: String?,
        name: String,
        members: List<String>,
    ): Result<GroupInfoTO> {
        // A null serverAddress becomes "" for both the API call and the stored server.
        val result = dataSource.createGroup(serverAddress.orEmpty(), name, members).nonNull()
        if (result.isSucceed()) {
            val groupTO = result.data()
            val groupInfo =
                groupTO.toGroupInfo(Server("", "", serverAddress.orEmpty()), 1)
            getDatabase().groupDao.insertGroup(groupInfo)
        }
        return result
    }

    /**
     * Fetches the database from the holder on every call, with nothing kept in the repository.
     */
    fun getDatabase(): ChatDatabase = DatabaseHolder.instance.get()

    /** GroupApi answers nullable data; a success here always carries it. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Result<T?>.nonNull(): Result<T> = this as Result<T>

    /**
     * Like nonNull, this is an unchecked cast with no runtime check of the elements.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Result<List<T?>?>.nonNullList(): Result<List<T>> = this as Result<List<T>>

    /**
     * Works like the other getGroupInfo, but ORs an extra caller flag into the stored row and
     * returns the stored GroupInfo instead of the transfer object.
     */
    suspend fun getGroupInfo(
        serverAddress: String?,
        gid: Long,
        flag: Int,
    ): Result<GroupInfo> {
        val server = getGroupServer(serverAddress, gid)
        if (server.isNullOrEmpty()) {
            return Result.Error(ApiException(0))
        }
        val result = dataSource.getGroupInfo(server, gid).nonNull()
        if (!result.isSucceed()) {
            val api = result.error() as? ApiException
            if (api != null && (api.code == -10015 || api.code == -10002)) {
                getDatabase().groupDao.removeGroupFlags(gid, 1)
            }
            // Wraps the same error in a new Result so that its type matches GroupInfo.
            return Result.Error(result.error())
        }
        var groupInfo = result.data().toGroupInfo(Server("", "", server), 0)
        val existGroup = getDatabase().groupDao.getGroup(gid)
        if (existGroup != null) {
            groupInfo = groupInfo.copy(server = existGroup.server)
            // For example, flag 2 with a stored flag of 1 and a fetched flag of 0 stores 3.
            groupInfo.flag = flag or existGroup.flag or groupInfo.flag
        } else if (flag != 0) {
            // With no stored row and flag 0, the fetched flag is kept as is.
            groupInfo.flag = flag or groupInfo.flag
        }
        getDatabase().groupDao.insertGroup(groupInfo)
        // Returns the merged object that was just inserted, not a fresh read from the database.
        return Result.Success(groupInfo)
    }

}
