package app.group.action

import com.bravarex.chat.group.GroupViewModel

/**
 * The expression body returns the getGroupPubInfo result, unlike groupListCoroutine, which
 * returns Unit.
 */
suspend fun GroupViewModel.groupPubInfoCoroutine(
	url: String,
	gid: Long
) = repository.getGroupPubInfo(url, gid)
