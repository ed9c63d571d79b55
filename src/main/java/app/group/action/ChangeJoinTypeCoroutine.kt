package app.group.action

import com.bravarex.chat.group.GroupViewModel

/**
 * Forwards joinType to setJoinMode unchanged, with null as the first argument.
 */
suspend fun GroupViewModel.changeJoinTypeCoroutine(gid: Long, joinType: Int) =
	repository.setJoinMode(null, gid, joinType)
