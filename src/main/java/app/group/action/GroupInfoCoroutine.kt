package app.group.action

import com.bravarex.chat.group.GroupViewModel

/**
 * Returns the getGroupInfo result for gid, passing null as the first argument.
 */
suspend fun GroupViewModel.groupInfoCoroutine(gid: Long) =
	repository.getGroupInfo(null, gid)
