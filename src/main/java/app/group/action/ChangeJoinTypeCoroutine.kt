package app.group.action

import com.bravarex.chat.group.GroupViewModel

/**
 * Forwards joinType to changeJoinType unchanged, with null as the first argument.
 */
suspend fun GroupViewModel.changeJoinTypeCoroutine(gid: Long, joinType: Int) =
	repository.changeJoinType(null, gid, joinType)
