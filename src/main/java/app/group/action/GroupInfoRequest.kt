/*
 * Configures a RequestDSL whose request block fetches group info for gid through
 * groupInfoCoroutine; no success handler, GroupInfoHandler included, is registered here.
 */
package app.group.action

import com.bravarex.chat.core.data.bean.GroupInfoTO
import com.bravarex.chat.group.GroupViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class GroupInfoRequest(
	private val viewModel: GroupViewModel,
	private val gid: Long
) : (RequestDSL<GroupInfoTO>) -> Unit {
	
	override fun invoke(dsl: RequestDSL<GroupInfoTO>) {
		dsl.onRequest {
			viewModel.groupInfoCoroutine(gid)
		}
	}
}
