/*
 * Declares the suspend group operations. All of them except getGroupList and createGroup also take
 * the numeric group id gid. Each one reports through a Result, so its success has to be checked
 * before its data is read.
 */
package app.transaction

import com.bravarex.chat.core.data.bean.GroupBlacklistWrapper
import com.bravarex.chat.core.data.bean.GroupInfoTO
import com.bravarex.chat.core.data.bean.GroupUserTO
import com.bravarex.chat.core.data.bean.StringList
import com.bravarex.chat.core.data.po.GroupUserPO
import com.seltavex.architecture.data.Result

/**
 * Group management calls against the group's server ([serverAddress] names it; an empty one is
 * looked up from the stored group). The members are the ones GroupRepository implements.
 */
interface GroupApi {
    suspend fun getGroupList(serverAddress: String): Result<GroupInfoTO.Wrapper>
    suspend fun disbandGroup(serverAddress: String, gid: Long): Result<Any>
    /**
     * The name and nameMask are two separate, non-null strings that are both required in this one
     * call.
     */
    suspend fun editGroupNames(serverAddress: String, gid: Long, name: String, nameMask: String): Result<Any>
    suspend fun changeGroupUserRole(serverAddress: String, gid: Long, group: String, role: Int): Result<Any>
    suspend fun changeFriendType(serverAddress: String, gid: Long, state: Int): Result<Any>
    suspend fun changeJoinType(serverAddress: String, gid: Long, mode: Int): Result<Any>
    suspend fun joinGroup(serverAddress: String, gid: Long, notice: String): Result<Any>
    suspend fun getGroupUserList(serverAddress: String, gid: Long): Result<List<GroupUserPO>>
    suspend fun inviteGroupUsers(serverAddress: String, gid: Long, friends: List<String>): Result<Any>
    suspend fun editGroupAvatar(serverAddress: String, gid: Long, user: String): Result<Any>
    /**
     * Answers a plain Boolean inside the Result, instead of the GroupBlacklistWrapper that
     * getBlacklist returns.
     */
    suspend fun checkBlacklist(serverAddress: String, gid: Long): Result<Boolean>
    suspend fun changeGroupOwner(serverAddress: String, gid: Long, alias: String): Result<Any>
    suspend fun removeBlacklist(serverAddress: String, gid: Long, avatar: String): Result<Any>
    suspend fun getBlacklist(serverAddress: String, gid: Long): Result<GroupBlacklistWrapper>
    suspend fun addBlacklist(serverAddress: String, gid: Long, user: String): Result<Any>
    suspend fun exitGroup(serverAddress: String, gid: Long): Result<Any>
    suspend fun getGroupUser(serverAddress: String, gid: Long, user: String): Result<GroupUserPO>
    /**
     * Takes the time as a Long together with a list of addresses. Unlike every other change call,
     * which answers Any, it answers a GroupUserTO.Wrapper.
     */
    suspend fun changeMuteTime(serverAddress: String, gid: Long, time: Long, admins: List<String>): Result<GroupUserTO.Wrapper>
    suspend fun getGroupInfo(serverAddress: String, gid: Long): Result<GroupInfoTO>
    suspend fun changeMuteType(serverAddress: String, gid: Long, limit: Int): Result<Any>
    suspend fun getGroupPubInfo(serverAddress: String, gid: Long): Result<GroupInfoTO>
    /**
     * Answers a StringList rather than Any, although inviteGroupUsers takes a similar list of
     * addresses and answers Any.
     */
    suspend fun removeMembers(serverAddress: String, gid: Long, addresses: List<String>): Result<StringList>
    suspend fun editNicknameInGroup(serverAddress: String, gid: Long, nickname: String): Result<Any>
    /**
     * Takes no gid and answers the created group's GroupInfoTO, so any id the caller needs comes
     * from this result.
     */
    suspend fun createGroup(serverAddress: String, name: String, members: List<String>): Result<GroupInfoTO>
}
