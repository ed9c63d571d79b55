package com.bravarex.chat.group

/**
 * Forwards gid, muteTime and members to transferGroupOwner, with null as the first argument.
 */
internal suspend fun GroupViewModel.muteTimeChange(gid: Long, muteTime: Long, members: List<String>) = repository.transferGroupOwner(null, gid, muteTime, members)
