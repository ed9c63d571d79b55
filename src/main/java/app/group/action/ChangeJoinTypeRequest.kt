/*
 * Configures a RequestDSL whose request block calls changeJoinTypeCoroutine with gid and joinType;
 * no success handler is registered.
 */
package app.group.action

import com.bravarex.chat.group.GroupViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class ChangeJoinTypeRequest(
	private val viewModel: GroupViewModel,
	private val gid: Long,
	private val joinType: Int
) : (RequestDSL<Any>) -> Unit {
	
	override fun invoke(dsl: RequestDSL<Any>) {
		dsl.onRequest {
			viewModel.changeJoinTypeCoroutine(gid, joinType)
		}
	}
}
