package app.group.action

import com.bravarex.chat.group.GroupViewModel

/**
 * Exiting goes through exitGroup with the given url and gid.
 */
internal suspend fun exitGroupCoroutine(model: GroupViewModel, url: String, gid: Long) =
    model.repository.exitGroup(url, gid)
