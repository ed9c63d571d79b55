package app.transaction

import com.bravarex.chat.core.data.bean.GroupBlacklistWrapper
import com.bravarex.chat.core.data.bean.GroupInfoTO
import com.bravarex.chat.core.data.bean.GroupUserTO
import com.bravarex.chat.core.data.bean.StringList
import com.bravarex.chat.core.data.po.GroupUserPO
import com.seltavex.architecture.data.Result

/**
 * Group management calls. Each takes policyKey first. Most then take the numeric groupId, but
 * fetchGroupDetail and refreshGroupInfo take userId instead.
 */
interface GroupApi {
    suspend fun fetchGroupInfo(policyKey: String): Result<GroupInfoTO.Wrapper?>
    suspend fun quitGroup(policyKey: String, groupId: Long): Result<Any>
    suspend fun renameGroup(policyKey: String, groupId: Long, name: String, reqId: String): Result<Any>
    suspend fun setGroupRole(policyKey: String, groupId: Long, memberId: String, role: Int): Result<Any>
    suspend fun setMuteState(policyKey: String, groupId: Long, state: Int): Result<Any>
    suspend fun setJoinMode(policyKey: String, groupId: Long, mode: Int): Result<Any>
    suspend fun setGroupNotice(policyKey: String, groupId: Long, notice: String): Result<Any>
    /**
     * Both the list and its entries may be null, so callers must handle either case.
     */
    suspend fun listGroupUsers(policyKey: String, groupId: Long): Result<List<GroupUserPO?>?>
    suspend fun inviteGroupUsers(policyKey: String, groupId: Long, users: List<String?>?): Result<Any>
    suspend fun kickGroupUser(policyKey: String, groupId: Long, reqId: String): Result<Any>
    suspend fun checkGroupAdmin(policyKey: String, groupId: Long): Result<Boolean>
    suspend fun setGroupAlias(policyKey: String, groupId: Long, alias: String): Result<Any>
    suspend fun setGroupAvatar(policyKey: String, groupId: Long, avatarUrl: String): Result<Any>
    suspend fun fetchGroupBlacklist(policyKey: String, groupId: Long): Result<GroupBlacklistWrapper?>
    suspend fun addGroupBlacklist(policyKey: String, groupId: Long, users: String): Result<Any>
    suspend fun dissolveGroup(policyKey: String, groupId: Long): Result<Any>
    suspend fun fetchGroupUser(policyKey: String, groupId: Long, aliasName: String): Result<GroupUserPO?>
    /**
     * Takes an index alongside the member list, and answers with a wrapped member list rather than
     * Any.
     */
    suspend fun transferGroupOwner(policyKey: String, groupId: Long, index: Long, members: List<String?>?): Result<GroupUserTO.Wrapper?>
    suspend fun fetchGroupDetail(policyKey: String, userId: Long): Result<GroupInfoTO?>
    suspend fun setGroupLimit(policyKey: String, groupId: Long, limit: Int): Result<Any>
    suspend fun refreshGroupInfo(policyKey: String, userId: Long): Result<GroupInfoTO?>
    suspend fun checkGroupMembers(policyKey: String, groupId: Long, members: List<String?>?): Result<StringList?>
    suspend fun updateGroupSetting(policyKey: String, groupId: Long, receiver: String): Result<Any>
    /**
     * Needs no groupId; the new group comes back as a GroupInfoTO, which may be null.
     */
    suspend fun createGroup(policyKey: String, title: String, members: List<String?>?): Result<GroupInfoTO?>
}
