/*
 * Sets muteState from checkBlacklist's data for url and gid.
 */
package app.group.action

import com.bravarex.chat.group.GroupViewModel

suspend fun GroupViewModel.checkBlacklistCoroutine(
	url: String,
	gid: Long
) {
	// Null data falls back to false.
	muteState.value = repository.checkBlacklist(url, gid).dataOrNull() ?: false
}
