package app.group.action

import com.bravarex.chat.group.GroupViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class GroupInfoRequest(
	private val viewModel: GroupViewModel,
	private val gid: Long
) : (RequestDSL) -> Unit {
	
	/**
	 * No success handler is registered, so nothing here updates editedGroupInfo.
	 */
	override fun invoke(dsl: RequestDSL) {
		dsl.onRequest {
			viewModel.groupInfoCoroutine(gid)
		}
	}
}
