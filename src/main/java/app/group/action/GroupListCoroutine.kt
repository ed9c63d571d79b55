package app.group.action

import com.bravarex.chat.group.GroupViewModel

suspend fun GroupViewModel.groupListCoroutine(
	url: String
) {
	// The block body discards the fetchGroupInfo result, so this function returns Unit.
	repository.fetchGroupInfo(url)
}
