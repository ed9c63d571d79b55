package app.group.action

import com.bravarex.chat.group.GroupViewModel

/**
 * Forwards muteType to changeMuteType unchanged, with null as the first argument.
 */
suspend fun GroupViewModel.changeMuteTypeCoroutine(gid: Long, muteType: Int) =
    repository.changeMuteType(null, gid, muteType)
