package app.group.action

import com.bravarex.chat.group.GroupViewModel

internal suspend fun removeGroupMembersCoroutine(model: GroupViewModel, gid: Long, users: List<String>, url: String) =
    run {
        // Messages are revoked first, and the value returned is the removeMembers result.
        model.repository.revokeMemberGroupMessages(gid, users)
        model.repository.removeMembers(url, gid, users)
    }
