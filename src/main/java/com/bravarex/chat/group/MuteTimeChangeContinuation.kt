package com.bravarex.chat.group

/**
 * Forwards gid, muteTime and members to changeMuteTime, with null as the first argument.
 */
internal suspend fun GroupViewModel.muteTimeChange(gid: Long, muteTime: Long, members: List<String>) = repository.changeMuteTime(null, gid, muteTime, members)
