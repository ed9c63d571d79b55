package app.group.action

import com.bravarex.chat.group.GroupViewModel

/**
 * Exiting goes through dissolveGroup with the given url and gid.
 */
internal suspend fun exitGroupCoroutine(model: GroupViewModel, url: String, gid: Long) =
    model.repository.dissolveGroup(url, gid)
