/*
 * Retrofit calls for group management: info and members, settings, admins, ownership transfer,
 * muting, blacklists, wallet binding, quitting, dismissing and deleting. Every method takes the
 * full request URL at call time through @Url, so @POST() must stay empty and no Domain-Name header
 * is set here. Bodies are MutableMap<String, Any?>, whose invariant value type compiles without a
 * wildcard, so this interface needs no @JvmSuppressWildcards. Several methods share a result type,
 * so the URL the caller passes, not the method name, decides which endpoint is hit.
 */
package app.api

import com.bravarex.chat.core.data.bean.BindWalletListResult
import com.bravarex.chat.core.data.bean.BindWalletResult
import com.bravarex.chat.core.data.bean.GroupBlacklistAddResult
import com.bravarex.chat.core.data.bean.GroupBlacklistCheckResult
import com.bravarex.chat.core.data.bean.GroupBlacklistWrapper
import com.bravarex.chat.core.data.bean.GroupInfoTO
import com.bravarex.chat.core.data.bean.GroupUserTO
import com.bravarex.chat.core.data.bean.StringList
import com.seltavex.architecture.net.HttpResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * 群组接口。全部 @POST + @Url 全量 URL。
 */
interface GroupApi {

    /**
     * Has the same signature as submitGroupUpdate. Returning HttpResult<Any> gives callers only
     * the status wrapper with an untyped payload.
     */
    @POST()
    suspend fun submitGroupRequest(
        @Url url: String,
        @Body body: MutableMap<String, Any?>
    ): HttpResult<Any>

    /**
     * Differs from submitGroupRequest only by name, so the URL passed decides what the server
     * does.
     */
    @POST()
    suspend fun submitGroupUpdate(
        @Url url: String,
        @Body body: MutableMap<String, Any?>
    ): HttpResult<Any>

    /**
     * Takes no body, so Retrofit sends an empty POST to the given URL. The result is
     * GroupInfoTO.Wrapper, unlike fetchGroupInfoDetail, fetchGroupDetail and fetchGroupSummary,
     * which return a bare GroupInfoTO.
     */
    @POST()
    suspend fun fetchGroupInfo(@Url url: String): HttpResult<GroupInfoTO.Wrapper>

    /**
     * Shares GroupUserTO.Wrapper with fetchGroupMembers, while fetchGroupUser returns a single
     * GroupUserTO. The map keys are whatever the caller puts in.
     */
    @POST()
    suspend fun fetchGroupUsers(
        @Url url: String,
        @Body body: MutableMap<String, Any?>
    ): HttpResult<GroupUserTO.Wrapper>

    /**
     * 获取组信息
     */
    @POST()
    suspend fun fetchGroupInfoDetail(
        @Url url: String,
        @Body body: MutableMap<String, Any?>
    ): HttpResult<GroupInfoTO>

    /**
     * 更新群资料
     */
    @POST()
    suspend fun updateGroup(
        @Url url: String,
        @Body body: MutableMap<String, Any?>
    ): HttpResult<Any>

    /**
     * 更新群设置
     */
    @POST()
    suspend fun updateGroupSettings(
        @Url url: String,
        @Body body: MutableMap<String, Any?>
    ): HttpResult<Any>

    /**
     * 绑定钱包
     */
    @POST()
    suspend fun bindWallet(
        @Url url: String,
        @Body body: MutableMap<String, Any?>
    ): HttpResult<BindWalletResult>

    /**
     * 获取群组中已绑定的钱包列表
     */
    @POST()
    suspend fun fetchBoundWallets(
        @Url url: String,
        @Body body: MutableMap<String, Any?>
    ): HttpResult<BindWalletListResult>

    /**
     * 检查是否被某群组黑名单
     */
    @POST()
    suspend fun checkGroupBlacklist(
        @Url url: String,
        @Body body: MutableMap<String, Any?>
    ): HttpResult<GroupBlacklistCheckResult>

    /**
     * 移除群成员
     */
    @POST()
    suspend fun removeGroupMember(
        @Url url: String,
        @Body body: MutableMap<String, Any?>
    ): HttpResult<Any>

    /**
     * 获取群成员信息
     */
    @POST()
    suspend fun fetchGroupUser(
        @Url url: String,
        @Body body: MutableMap<String, Any?>
    ): HttpResult<GroupUserTO>

    /**
     * 删除群
     */
    @POST()
    suspend fun deleteGroup(
        @Url url: String,
        @Body body: MutableMap<String, Any?>
    ): HttpResult<Any>

    /**
     * 获取群黑名单
     */
    @POST()
    suspend fun fetchGroupBlacklist(
        @Url url: String,
        @Body body: MutableMap<String, Any?>
    ): HttpResult<GroupBlacklistWrapper>

    /**
     * 退群
     */
    @POST()
    suspend fun quitGroup(
        @Url url: String,
        @Body body: MutableMap<String, Any?>
    ): HttpResult<Any>

    /**
     * 解散群
     */
    @POST()
    suspend fun dismissGroup(
        @Url url: String,
        @Body body: MutableMap<String, Any?>
    ): HttpResult<Any>

    /**
     * 获取群详情
     */
    @POST()
    suspend fun fetchGroupDetail(
        @Url url: String,
        @Body body: MutableMap<String, Any?>
    ): HttpResult<GroupInfoTO>

    /**
     * 增加管理员
     */
    @POST()
    suspend fun addGroupAdmin(
        @Url url: String,
        @Body body: MutableMap<String, Any?>
    ): HttpResult<Any>

    /**
     * 获取群成员信息
     */
    @POST()
    suspend fun fetchGroupMembers(
        @Url url: String,
        @Body body: MutableMap<String, Any?>
    ): HttpResult<GroupUserTO.Wrapper>

    /**
     * 转移群主
     */
    @POST()
    suspend fun transferGroupOwner(
        @Url url: String,
        @Body body: MutableMap<String, Any?>
    ): HttpResult<Any>

    /**
     * 获取群组标签
     */
    @POST()
    suspend fun fetchGroupTags(
        @Url url: String,
        @Body body: MutableMap<String, Any?>
    ): HttpResult<StringList>

    /**
     * 禁言|取消禁言群成员
     */
    @POST()
    suspend fun muteGroupMember(
        @Url url: String,
        @Body body: MutableMap<String, Any?>
    ): HttpResult<Any>

    /**
     * 获取群信息
     */
    @POST()
    suspend fun fetchGroupSummary(
        @Url url: String,
        @Body body: MutableMap<String, Any?>
    ): HttpResult<GroupInfoTO>

    /**
     * 添加到群组黑名单列表
     */
    @POST()
    suspend fun addToGroupBlacklist(
        @Url url: String,
        @Body body: MutableMap<String, Any?>
    ): HttpResult<GroupBlacklistAddResult>

    /**
     * 移除群黑名单
     */
    @POST()
    suspend fun removeFromGroupBlacklist(
        @Url url: String,
        @Body body: MutableMap<String, Any?>
    ): HttpResult<Any>
}
