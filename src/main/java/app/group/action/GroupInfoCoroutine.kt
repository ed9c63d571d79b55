package app.group.action

import com.bravarex.chat.group.GroupViewModel

/**
 * Returns the fetchGroupDetail result for gid, passing null as the first argument.
 */
suspend fun GroupViewModel.groupInfoCoroutine(gid: Long) =
	repository.fetchGroupDetail(null, gid)
