package app.group.action

import com.bravarex.chat.group.GroupViewModel

/**
 * Passes null as the first argument and forwards friendType to changeFriendType unchanged.
 */
suspend fun GroupViewModel.changeFriendTypeCoroutine(gid: Long, friendType: Int) =
    repository.changeFriendType(null, gid, friendType)
