/*
 * Manages a user's friend and block lists. Each change is first sent to the server through the
 * ServerGroupApi inside a TransactionSource transaction. Only when that result succeeds is the
 * local ChatDatabase updated to match. Profile lookups go the other way: they fetch a user from
 * the server, merge it with the stored FriendUser row and save the result. The server address,
 * private key and stored settings come from the delegated LoginController through getServerInfo
 * and updateInfo, while paged address lists are read recursively and then resolved into full
 * profiles one at a time.
 */
package app.contract2

import com.bravarex.chat.core.data.ChatDatabase
import com.bravarex.chat.core.data.bean.ChatQuery
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.core.data.bean.UserAddress
import com.bravarex.chat.core.data.po.FriendUser
import com.bravarex.chat.core.data.po.FriendUserPO
import com.seltavex.architecture.data.Result
import chat.session.LoginController
import app.storage.ChatConstants
import app.storage.DatabaseHolder
import app.transaction.ServerGroupApi
import app.transaction.TransactionSource

class ContractRepository(
    val dataSource: ServerGroupApi,
    val transaction: TransactionSource,
    val delegate: LoginController
) : LoginController by delegate {
    /**
     * Returns the transaction result unchanged; the profile fetches that follow a success run
     * afterwards, and their own failures are never reported to the caller.
     */
    suspend fun addFriends(addresses: List<String>, groups: List<String>, remark: String): Result<String> {
        return transaction.runInTransaction {
            dataSource.signGroupMembers(addresses, 1, groups)
        }.also {
            if (it.isSucceed()) {
                addresses.forEach { address ->
                    address?.let {
                        // Re-fetches the profile and stores it with flag 1 merged into any
                        // existing flags, and the server groups chosen for the friend.
                        getFriendUser(it, 1, remark = remark, groups = groups)
                    }
                }
            }
        }
    }

    /**
     * On success, only flag 1 is cleared locally, so other flag bits and the row itself stay, and
     * the recent log entry and stored messages for that contact are dropped.
     */
    suspend fun deleteFriends(addresses: List<String>): Result<String> {
        return transaction.runInTransaction {
            dataSource.signGroupMembers(addresses, 2, emptyList())
        }.also {
            if (it.isSucceed()) {
                addresses.forEach { address ->
                    address?.let {
                        database.friendUserDao().removeFlags(it, 1)
                        database.recentLogDao().deleteRecentLog(it, 0)
                        database.messageDao().deleteContactMessage(it, 0)
                    }
                }
            }
        }
    }

    /**
     * On success the profile is refetched and saved with flag 2 OR-ed into its stored flags, so a
     * blocked friend keeps flag 1 as well.
     */
    suspend fun blockUser(addresses: List<String>): Result<String> {
        return transaction.runInTransaction {
            dataSource.signGroupTx(addresses, 1)
        }.also {
            if (it.isSucceed()) {
                addresses.forEach { address ->
                    address?.let {
                        database.recentLogDao().deleteRecentLog(it, 0)
                        getFriendUser(address, 2)
                    }
                }
            }
        }
    }

    /**
     * Only flag 2 is cleared locally; the stored profile, its remark and flag 1 are left in place.
     */
    suspend fun unBlockUser(addresses: List<String>): Result<String> {
        return transaction.runInTransaction {
            dataSource.signGroupTx(addresses, 2)
        }.also {
            if (it.isSucceed()) {
                addresses.forEach { address ->
                    address?.let {
                        database.friendUserDao().removeFlags(it, 2)
                    }
                }
            }
        }
    }

    /**
     * A failed query yields an empty list and leaves the stored servers untouched; on success the
     * stored server list is replaced by the fetched groups before they are returned.
     */
    suspend fun getServerGroup(): List<ServerGroupInfo> {
        val query = ChatQuery.serverGroupQuery(getServerInfo().address, "", getServerInfo().privateKey)
        return dataSource.queryServerGroup(query).dataOrNull()?.groups?.also { groups ->
            updateInfo {
                it.servers = groups.map { info ->
                    Server(info.id, info.name, info.value)
                }.toList()
            }
        }.orEmpty()
    }

    /**
     * Read from DatabaseHolder on every access instead of being held by the repository.
     */
    val database: ChatDatabase
        get() {
            return DatabaseHolder.database
        }

    suspend fun getFriendUser(
        address: String,
        flags: Int = 0,
        saveWhenEmpty: Boolean = false,
        remark: String = "",
        groups: List<String>? = null,
    ): Result<FriendUser> {
        val query = ChatQuery.userQuery(getServerInfo().address, address, "", getServerInfo().privateKey)

        val result = dataSource.queryUserResult(query)
        if (!result.isSucceed()) {
            return Result.Error(result.error())
        }
        // The server copy supplies the servers and profile fields, while the stored row, if any,
        // supplies the groups, flags and remark merged below.
        val friend = result.data()
        val friendUser = database.friendUserDao().getFriendUser(address)
        // The groups are the user's server groups chosen for this friend (his friend entry), not
        // the friend's own: given ones replace the stored ones.
        val builder = FriendUser.Builder(address)
            .setServers(friend.chatServers.toList())
            .setGroups(groups ?: friendUser?.groups.orEmpty())

        // A field named "chain." plus a suffix becomes an entry keyed by that suffix, since
        // substring(6) drops the six-character prefix: "chain.eth" gives key "eth". Field names
        // matching no branch are ignored.
        val chains = mutableMapOf<String, String>()
        friend.fields.forEach {
            when {
                it.name == "nickname" -> builder.setNickname(it.value)
                it.name == "avatar" -> builder.setAvatar(it.value)
                it.name == "pubKey" -> builder.setPublicKey(it.value)
                it.name.startsWith("chain.") -> {
                    chains[it.name.substring(6)] = it.value
                }
            }
        }
        builder.setChainAddress(chains)
        val user = builder.build()

        if (friendUser != null) {
            // Flags are combined bitwise, e.g. stored 2 with flags 1 gives 3; an empty remark
            // keeps the stored remark.
            user.flag = flags or friendUser.flag
            user.remark = (
                if (remark.isEmpty()) {
                    friendUser.remark
                } else {
                    remark
                }
            )
            database.friendUserDao().saveFriendUser(user)
        } else {
            // A user with no stored row is saved only when a flag is given or saveWhenEmpty is
            // set; otherwise the built user is returned without being stored.
            if (flags != 0) {
                user.flag = flags
                user.remark = (remark)
                database.friendUserDao().saveFriendUser(user)
            } else if (saveWhenEmpty) {
                user.remark = (remark)
                database.friendUserDao().saveFriendUser(user)
            }
        }
        return Result.Success(user)
    }

    /**
     * Each resolved user is also saved with the given flags merged into its stored flags, as a
     * side effect of getFriendUser.
     */
    suspend fun getRelativeUser(flags: Int): List<FriendUser> {
        val addresses = getRelativeUserAddress(getServerInfo().address, "", flags)

        return addresses.mapNotNull {
            // Users whose lookup fails are dropped, so the result can be shorter than the address
            // list. A friend entry's groups are kept with the friend (a block entry has none).
            getFriendUser(it.friendAddress, flags, groups = it.groups.takeIf { flags and FriendUserPO.BLOCK != FriendUserPO.BLOCK }).dataOrNull()
        }
    }

    suspend fun getRelativeUserAddress(
        address: String,
        keyword: String,
        flags: Int
    ): List<UserAddress> {
        val pageCount = ChatConstants.PAGE_SIZE
        // flag 2 selects the block list instead of the friend list
        val result: Result<UserAddress.Wrapper> = if ((flags and FriendUserPO.BLOCK) != FriendUserPO.BLOCK) {
            val query = ChatQuery.friendsQuery(address, keyword, getServerInfo().privateKey)
            dataSource.queryUserAddressWrapper(query)
        } else {
            val query = ChatQuery.blockQuery(address, keyword, getServerInfo().privateKey)
            dataSource.queryUserAddress(query)
        }

        // A failed request returns empty, so a failure on a later page still leaves the earlier
        // pages in the list built up the recursion.
        if (!result.isSucceed()) return emptyList()

        val content = result.data().friends
        if (content.isNullOrEmpty()) {
            return emptyList()
        }

        val addresses = mutableListOf<UserAddress>()
        addresses.addAll(content)
        // A full page means more may follow, so the last address becomes the keyword for the next
        // request. With a page size of 20 and 45 entries, pages of 20, 20 and 5 are read; with
        // exactly 40, a third request returns nothing and ends the recursion.
        if (content.size != pageCount) {
            return addresses
        }
        val keyword2 = content.last().friendAddress

        val loadMoreAddresses = getRelativeUserAddress(address, keyword2, flags)
        addresses.addAll(loadMoreAddresses)
        return addresses
    }
}
