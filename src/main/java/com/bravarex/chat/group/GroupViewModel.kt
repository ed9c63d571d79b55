package com.bravarex.chat.group

import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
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

/**
 * 群管理相关接口
 */

class GroupViewModel(
    private val repository: GroupRepository,
    private val connection: ConfirmCallbackHub,
    private val delegate: LoginController
) : LoadingViewModel(), LoginController by delegate {

    /**
     * Resolved lazily and may be null; every upload then yields an empty link.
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
    /**
     * Looked up from DatabaseHolder on every access rather than cached in this model.
     */
    val chatDatabase: ChatDatabase
        get() = DatabaseHolder.getDatabase()

    fun setMemberRole(gid: Long, address: String, role: Int) {
        request {
            onRequest { repository.setMemberRole(gid, address, role) }
            // A role change reports through transferResult, so its observers also see role
            // updates.
            onSuccess { transferResult.value = it }
        }
    }

    fun muteMembers(gid: Long, muteTime: Long, users: List<String>) {
        request {
            // No success handler, so no LiveData reports completion.
            onRequest { repository.muteMembers(gid, muteTime, users) }
        }
    }

    fun changeNoDisturb(gid: Long, noDisturb: Boolean) {
        launch {
            // flag 8 marks the group as do-not-disturb
            if (noDisturb) {
                chatDatabase.groupDao.addGroupFlags(gid, 8)
            } else {
                chatDatabase.groupDao.removeGroupFlags(gid, 8)
            }
        }
    }

    fun changeStickTop(gid: Long, stickTop: Boolean) {
        launch {
            // flag 4 marks the group as stuck to the top
            if (stickTop) {
                chatDatabase.groupDao.addGroupFlags(gid, 4)
            } else {
                chatDatabase.groupDao.removeGroupFlags(gid, 4)
            }
        }
    }

    companion object {

        /**
         * An empty string covers every failure: unknown group, missing OSS service, null link or
         * any exception.
         */
        suspend fun uploadGroupImage(
            model: GroupViewModel,
            gid: Long,
            path: String?,
            size: Int
        ): String {
            try {
                // The upload goes to the server address stored with this group.
                val group = model.chatDatabase.groupDao.getGroup(gid) ?: return ""
                // Content URIs use uploadUri; any other path is treated as a file path.
                val link = if (isContent(path)) {
                    model.ossService.value?.uploadUri(group.server.address, path?.toUri(), size)
                } else {
                    model.ossService.value?.uploadImage(group.server.address, path, size)
                }
                return link ?: ""
            } catch (e: Exception) {
                return ""
            }
        }
    }
}
