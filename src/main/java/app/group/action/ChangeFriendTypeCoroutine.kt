package app.group.action

import com.bravarex.chat.group.GroupViewModel

/**
 * Passes null as the first argument and forwards friendType to setMuteState unchanged.
 */
suspend fun GroupViewModel.changeFriendTypeCoroutine(gid: Long, friendType: Int) =
    repository.setMuteState(null, gid, friendType)
