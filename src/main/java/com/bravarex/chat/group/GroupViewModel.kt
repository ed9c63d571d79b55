/*
 * Backs the group screens. Each action either runs through LoadingViewModel's request helper, with
 * a repository call or a request object as the block, or writes straight into the local
 * ChatDatabase. Results reach the UI through the public MutableLiveData fields, and some fields
 * are shared: createGroup fills groupInfo and setMemberRole fills transferResult. Account state,
 * such as the current user and its servers, comes from the delegated LoginController. Avatar
 * uploads look up the group's server in the database and pass the file to an OSS service that is
 * resolved lazily from the router.
 */
package com.bravarex.chat.group

import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.group.action.CreateGroupRequest
import app.group.action.InviteMembersRequest
import app.group.action.RemoveGroupMembersRequest
import app.group.action.groupListCoroutine
import com.bravarex.chat.core.data.bean.Server
import app.contract2.GroupRepository
import app.net.connection.ConfirmCallbackHub
import router.RouteServiceFactory
import app.storage.DatabaseHolder
import chat.session.LoginController
import com.bravarex.chat.core.data.ChatDatabase
import com.bravarex.chat.core.data.bean.GroupBlacklistItem
import com.bravarex.chat.core.data.bean.GroupInfoTO
import com.bravarex.chat.router.oss.OssService
import com.seltavex.architecture.mvvm.LoadingViewModel
import com.seltavex.architecture.mvvm.request
import com.seltavex.architecture.util.isContent
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * 群管理相关接口
 */

class GroupViewModel(
    val repository: GroupRepository,
    val connection: ConfirmCallbackHub,
    private val delegate: LoginController
) : LoadingViewModel(), LoginController by delegate {

    /**
     * Resolved on first upload. If it is null, the safe calls give a null link, so every upload
     * returns an empty string.
     */
    private val ossService: Lazy<OssService?> = RouteServiceFactory.createLazy("/oss/fzm_oss")

    val groupInfo = MutableLiveData<GroupInfoTO?>()
    val editedGroupInfo = MutableLiveData<GroupInfoTO?>()
    val joinResult = MutableLiveData<Any?>()
    val nickname = MutableLiveData<String?>()
    val avatarUrl = MutableLiveData<String?>()
    val quitResult = MutableLiveData<Any?>()
    val dissolveResult = MutableLiveData<Any?>()
    val transferResult = MutableLiveData<Any?>()
    val inviteResult = MutableLiveData<Any?>()
    val removeResult = MutableLiveData<Any?>()
    val blacklist = MutableLiveData<List<GroupBlacklistItem>?>()
    val groupName = MutableLiveData<String?>()
    val muteState = MutableLiveData<Boolean?>()
    val editNameResult = MutableLiveData<String?>()

    /** The created group: createGroup's success lands in [groupInfo]. */
    val createGroupResult: MutableLiveData<GroupInfoTO?> get() = groupInfo
    /**
     * Fetched from DatabaseHolder on every access rather than cached in the model.
     */
    val chatDatabase: ChatDatabase
        get() = DatabaseHolder.getDatabase()

    /**
     * Success is published to transferResult, because no role-specific field exists.
     */
    fun setMemberRole(gid: Long, address: String, role: Int) {
        request<Any?> {
            onRequest { repository.changeGroupUserRole(null, gid, address, role) }
            onSuccess { transferResult.value = it }
        }
    }

    /**
     * No onSuccess is given, so a successful mute changes none of this model's LiveData.
     */
    fun muteMembers(gid: Long, muteTime: Long, users: List<String>) {
        request<Any> {
            onRequest { repository.changeMuteTime(null, gid, muteTime, users) }
        }
    }

    /** Address of the logged-in user. */
    fun currentUserAddress(): String = current.value?.address ?: ""

    /** The chat servers of the account, one page of groups each. */
    fun getServerGroups(): LiveData<List<Server>> = servers

    /** Reads the groups of server [url]; the database then updates the list. */
    fun getGroups(url: String) {
        launch { groupListCoroutine(url) }
    }

    /** Creates a group on [server] with [users]; the server names it until it is renamed. */
    fun createGroup(server: String?, users: List<String>) {
        request<GroupInfoTO>(block = CreateGroupRequest(this, server, "", users))
    }

    fun inviteMembers(server: String, gid: Long, users: List<String>) {
        request<Any>(block = InviteMembersRequest(this, server, gid, users))
    }

    fun removeGroupUsers(url: String, gid: Long, users: List<String>) {
        // The server url is the last argument here, while InviteMembersRequest takes it second.
        // Keep this order when editing either call.
        request<Any?>(block = RemoveGroupMembersRequest(this, gid, users, url))
    }

    /** Uploads the avatar image at [path] for group [gid]; empty on failure. */
    suspend fun uploadGroupImage(gid: Long, path: String?, size: Int): String = uploadGroupImage(this, gid, path, size)

    fun changeNoDisturb(gid: Long, noDisturb: Boolean) {
        // Only the local group row changes here; no repository call is made.
        launch {
            // flag 8 marks the group as do-not-disturb
            if (noDisturb) {
                chatDatabase.groupDao().addGroupFlags(gid, 8)
            } else {
                chatDatabase.groupDao().removeGroupFlags(gid, 8)
            }
        }
    }

    fun changeStickTop(gid: Long, stickTop: Boolean) {
        // This is a local database write like changeNoDisturb, so it uses a different flag value
        // on the same row.
        launch {
            // flag 4 marks the group as stuck to the top
            if (stickTop) {
                chatDatabase.groupDao().addGroupFlags(gid, 4)
            } else {
                chatDatabase.groupDao().removeGroupFlags(gid, 4)
            }
        }
    }

    /**
     * Taking the model as a parameter lets callers that hold any GroupViewModel run the upload,
     * which reads that model's database and OSS service.
     */
    companion object {

        suspend fun uploadGroupImage(
            model: GroupViewModel,
            gid: Long,
            path: String?,
            size: Int
        ): String {
            try {
                // An unknown gid, a group without a server address, or a null non-content path
                // ends the upload early with an empty string.
                val group = model.chatDatabase.groupDao().getGroup(gid) ?: return ""
                val server = group.server?.address ?: return ""
                // Content paths are parsed into a Uri for uploadUri. Any other path goes to
                // uploadImage as a plain string, together with the group's server address.
                val link = if (path.isContent()) {
                    model.ossService.value?.uploadUri(server, path!!.toUri(), size)
                } else {
                    model.ossService.value?.uploadImage(server, path ?: return "", size)
                }
                return link ?: ""
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation still propagates; the general catch below
                // would otherwise turn it into an empty result.
                throw e
            } catch (e: Exception) {
                return ""
            }
        }
    }
}
