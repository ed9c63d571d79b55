/*
 * Asks the repository to remove one member id from a group's blacklist.
 */
package app.group.action

import com.bravarex.chat.group.GroupViewModel

internal suspend fun removeFromBlacklistCoroutine(model: GroupViewModel, gid: Long, memberId: String) =
    model.repository.removeBlacklist(null, gid, memberId)
