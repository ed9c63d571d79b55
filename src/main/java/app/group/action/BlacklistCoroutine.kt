package app.group.action

import com.bravarex.chat.group.GroupViewModel

/**
 * Returns the getBlacklist result, passing null as the first argument.
 */
suspend fun GroupViewModel.blacklistCoroutine(gid: Long) =
    repository.getBlacklist(null, gid)
