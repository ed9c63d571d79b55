/*
 * Each override sends one group action through the matching app.api.GroupApi call, with a body map
 * built fresh for that call, and hands back what apiCall returns. Most methods return that Result
 * as it is. getGroupUserList, getGroupUser, checkBlacklist and removeMembers unwrap a Success and
 * rebuild it with converted data, while Error and Loading pass through unchanged. The only state
 * is the wrapped api, and the calls need no order among themselves.
 */
package app.backup.net

import app.transaction.GroupApi
import com.bravarex.chat.core.data.bean.GroupBlacklistWrapper
import com.bravarex.chat.core.data.bean.GroupInfoTO
import com.bravarex.chat.core.data.bean.GroupUserTO
import com.bravarex.chat.core.data.bean.StringList
import com.bravarex.chat.core.data.po.GroupUserPO
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.ext.apiCall

/**
 * Adapts app.api.GroupApi to app.transaction.GroupApi. Every call goes to the group's own server:
 * the URL is [serverAddress] followed by the action's path under group/app/, and the body is a map
 * keyed by request field name; apiCall turns the reply into a Result.
 */
class GroupRemote(val api: app.api.GroupApi) : GroupApi {

    /** The full URL of [path] on the server at [serverAddress]. */
    private fun url(serverAddress: String, path: String): String = serverAddress.trimEnd('/') + "/group/app/" + path

    override suspend fun getGroupList(serverAddress: String): Result<GroupInfoTO.Wrapper> {
        return apiCall { api.fetchGroupInfo(url(serverAddress, "group-list")) }
    }

    /**
     * Only the gid goes in the body, and the reply is kept untyped as Any.
     */
    override suspend fun disbandGroup(serverAddress: String, gid: Long): Result<Any> {
        return apiCall { api.dismissGroup(url(serverAddress, "group-disband"), mutableMapOf(Pair("gid", gid))) }
    }

    /** [name] arrives encrypted with the group key; [nameMask] is the public name. */
    override suspend fun editGroupNames(serverAddress: String, gid: Long, name: String, nameMask: String): Result<Any> {
        return apiCall {
            // Goes through updateGroup, as do the avatar and member-nickname edits; only the path
            // and the body keys differ among them.
            api.updateGroup(
                url(serverAddress, "name"),
                mutableMapOf(Pair("gid", gid), Pair("name", name), Pair("publicName", nameMask))
            )
        }
    }

    /**
     * The value of group goes out as memberId and role as memberType, next to the gid.
     */
    override suspend fun changeGroupUserRole(serverAddress: String, gid: Long, group: String, role: Int): Result<Any> {
        return apiCall {
            api.addGroupAdmin(
                url(serverAddress, "member/type"),
                mutableMapOf(Pair("gid", gid), Pair("memberId", group), Pair("memberType", role))
            )
        }
    }

    override suspend fun changeFriendType(serverAddress: String, gid: Long, state: Int): Result<Any> {
        return apiCall {
            // The friendType, joinType and muteType settings all go through updateGroupSettings,
            // each with its own path and a body key of the same name.
            api.updateGroupSettings(url(serverAddress, "friendType"), mutableMapOf(Pair("gid", gid), Pair("friendType", state)))
        }
    }

    override suspend fun changeJoinType(serverAddress: String, gid: Long, mode: Int): Result<Any> {
        return apiCall {
            // mode is forwarded as given under joinType; nothing here checks its range.
            api.updateGroupSettings(url(serverAddress, "joinType"), mutableMapOf(Pair("gid", gid), Pair("joinType", mode)))
        }
    }

    /** [notice] is the address of the member whose invitation is taken up. */
    override suspend fun joinGroup(serverAddress: String, gid: Long, notice: String): Result<Any> {
        return apiCall {
            // The value of notice goes out under inviterId, next to the gid.
            api.submitGroupRequest(url(serverAddress, "join-group"), mutableMapOf(Pair("gid", gid), Pair("inviterId", notice)))
        }
    }

    /** The members as group_user rows, each marked as in the group. */
    override suspend fun getGroupUserList(serverAddress: String, gid: Long): Result<List<GroupUserPO>> {
        // The reply is a wrapper whose members list is converted below, not returned as it is.
        val result = apiCall {
            api.fetchGroupMembers(url(serverAddress, "group-member-list"), mutableMapOf(Pair("gid", gid)))
        }
        // A Success is rebuilt with each member turned into a GroupUserPO by toGroupUser(gid);
        // Error and Loading are returned unchanged, so the caller sees the same failure.
        return when (result) {
            is Result.Success -> Result.Success(result.data.members.map { it.toGroupUser(gid) })
            is Result.Error -> result
            is Result.Loading -> result
        }
    }

    override suspend fun inviteGroupUsers(serverAddress: String, gid: Long, friends: List<String>): Result<Any> {
        return apiCall {
            // newMemberIds takes the whole friends list in one request rather than one call per
            // friend.
            api.submitGroupUpdate(
                url(serverAddress, "invite-group-members"),
                mutableMapOf(Pair("gid", gid), Pair("newMemberIds", friends))
            )
        }
    }

    override suspend fun editGroupAvatar(serverAddress: String, gid: Long, user: String): Result<Any> {
        // The value of user is what is sent under avatar.
        return apiCall { api.updateGroup(url(serverAddress, "avatar"), mutableMapOf(Pair("gid", gid), Pair("avatar", user))) }
    }

    /** Whether the signed-in user is on the group's blacklist. */
    override suspend fun checkBlacklist(serverAddress: String, gid: Long): Result<Boolean> {
        // Only the inBlacklist flag of the reply is kept; the rest of the wrapper is dropped.
        val result = apiCall {
            api.checkGroupBlacklist(url(serverAddress, "blacklist/check"), mutableMapOf(Pair("gid", gid)))
        }
        return when (result) {
            is Result.Success -> Result.Success(result.data.inBlacklist)
            is Result.Error -> result
            is Result.Loading -> result
        }
    }

    override suspend fun changeGroupOwner(serverAddress: String, gid: Long, alias: String): Result<Any> {
        return apiCall {
            // The value of alias goes out as memberId, naming the member who takes over as owner.
            api.transferGroupOwner(url(serverAddress, "change-owner"), mutableMapOf(Pair("gid", gid), Pair("memberId", alias)))
        }
    }

    override suspend fun removeBlacklist(serverAddress: String, gid: Long, avatar: String): Result<Any> {
        return apiCall {
            // The one member is wrapped in a one-element list because memberIds takes a list;
            // addBlacklist does the same.
            api.removeFromGroupBlacklist(
                url(serverAddress, "blacklist/remove"),
                mutableMapOf(Pair("gid", gid), Pair("memberIds", listOf(avatar)))
            )
        }
    }

    override suspend fun getBlacklist(serverAddress: String, gid: Long): Result<GroupBlacklistWrapper> {
        // The blacklist wrapper is returned without conversion.
        return apiCall { api.fetchGroupBlacklist(url(serverAddress, "blacklist/list"), mutableMapOf(Pair("gid", gid))) }
    }

    override suspend fun addBlacklist(serverAddress: String, gid: Long, user: String): Result<Any> {
        return apiCall {
            // Like removeBlacklist, a single member still goes out as a one-element memberIds
            // list.
            api.addToGroupBlacklist(
                url(serverAddress, "blacklist/add"),
                mutableMapOf(Pair("gid", gid), Pair("memberIds", listOf(user)))
            )
        }
    }

    override suspend fun exitGroup(serverAddress: String, gid: Long): Result<Any> {
        // Only the gid is sent.
        return apiCall { api.quitGroup(url(serverAddress, "group-exit"), mutableMapOf(Pair("gid", gid))) }
    }

    override suspend fun getGroupUser(serverAddress: String, gid: Long, user: String): Result<GroupUserPO> {
        val result = apiCall {
            // Fetches one member by memberId and converts it with the same toGroupUser used for
            // the member list, so the row's status is IN_GROUP.
            api.fetchGroupUser(url(serverAddress, "group-member-info"), mutableMapOf(Pair("gid", gid), Pair("memberId", user)))
        }
        return when (result) {
            is Result.Success -> Result.Success(result.data.toGroupUser(gid))
            is Result.Error -> result
            is Result.Loading -> result
        }
    }

    /** Mutes [admins] for [time] ms (0 lifts it); the reply lists the members with their new mute times. */
    override suspend fun changeMuteTime(
        serverAddress: String,
        gid: Long,
        time: Long,
        admins: List<String>
    ): Result<GroupUserTO.Wrapper> {
        return apiCall {
            // muteTime is sent as given and memberIds carries the whole admins list; the reply
            // wrapper is returned without conversion.
            api.fetchGroupUsers(
                url(serverAddress, "member/muteTime"),
                mutableMapOf(Pair("gid", gid), Pair("muteTime", time), Pair("memberIds", admins))
            )
        }
    }

    override suspend fun getGroupInfo(serverAddress: String, gid: Long): Result<GroupInfoTO> {
        // Same body as getGroupPubInfo, but a different path and a different api call.
        return apiCall { api.fetchGroupInfoDetail(url(serverAddress, "group-info"), mutableMapOf(Pair("gid", gid))) }
    }

    override suspend fun changeMuteType(serverAddress: String, gid: Long, limit: Int): Result<Any> {
        return apiCall {
            api.updateGroupSettings(url(serverAddress, "muteType"), mutableMapOf(Pair("gid", gid), Pair("muteType", limit)))
        }
    }

    override suspend fun getGroupPubInfo(serverAddress: String, gid: Long): Result<GroupInfoTO> {
        return apiCall { api.fetchGroupSummary(url(serverAddress, "group-pub-info"), mutableMapOf(Pair("gid", gid))) }
    }

    /** The reply names the members actually removed. */
    override suspend fun removeMembers(serverAddress: String, gid: Long, addresses: List<String>): Result<StringList> {
        val result = apiCall {
            api.removeGroupMember(url(serverAddress, "remove-members"), mutableMapOf(Pair("gid", gid), Pair("memberIds", addresses)))
        }
        return when (result) {
            is Result.Success -> {
                // The reply data is read as a map holding a list under "list"; if it is not a map,
                // or that key holds no list, removed is null and StringList is built from null.
                val removed = (result.data as? Map<*, *>)?.get("list") as? List<*>
                // Each element is converted with toString, so the result is a list of strings
                // whatever type the elements had.
                Result.Success(StringList(removed?.map { it.toString() }))
            }
            is Result.Error -> result
            is Result.Loading -> result
        }
    }

    override suspend fun editNicknameInGroup(serverAddress: String, gid: Long, nickname: String): Result<Any> {
        return apiCall {
            // The nickname goes out under nickname, with the gid that picks the group.
            api.updateGroup(url(serverAddress, "member/name"), mutableMapOf(Pair("gid", gid), Pair("nickname", nickname)))
        }
    }

    /** Creates a group owned by the signed-in user with [members]; the reply is the new group. */
    override suspend fun createGroup(serverAddress: String, name: String, members: List<String>): Result<GroupInfoTO> {
        return apiCall {
            // The only call without a gid: the body holds just name and memberIds, and the reply
            // is the created group.
            api.fetchGroupDetail(url(serverAddress, "create-group"), mutableMapOf(Pair("name", name), Pair("memberIds", members)))
        }
    }

    /**
     * Copies the member into a row with the given gid and the status IN_GROUP, since any member
     * the server lists is in the group.
     */
    private fun GroupUserTO.toGroupUser(gid: Long): GroupUserPO =
        GroupUserPO(gid, address, role, GroupUserPO.IN_GROUP, nickname, muteTime)
}
