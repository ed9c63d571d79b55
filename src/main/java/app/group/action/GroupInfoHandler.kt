/*
 * Puts a received GroupInfoTO into the view model's editedGroupInfo value, replacing whatever was
 * there.
 */
package app.group.action

import com.bravarex.chat.core.data.bean.GroupInfoTO
import com.bravarex.chat.group.GroupViewModel

class GroupInfoHandler(
	private val viewModel: GroupViewModel
) : (GroupInfoTO) -> Unit {
	
	override fun invoke(to: GroupInfoTO) {
		viewModel.editedGroupInfo.value = to
	}
}
