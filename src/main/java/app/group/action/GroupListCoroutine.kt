package app.group.action

import com.bravarex.chat.group.GroupViewModel

suspend fun GroupViewModel.groupListCoroutine(
	url: String
) {
	// The block body discards the getGroupList result, so this function returns Unit.
	repository.getGroupList(url)
}
