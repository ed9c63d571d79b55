/*
 * Configures a RequestDSL whose request block calls changeMuteTypeCoroutine with gid and muteType;
 * no success handler is registered.
 */
package app.group.action

import com.bravarex.chat.group.GroupViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class ChangeMuteTypeRequest(
	private val viewModel: GroupViewModel,
	private val gid: Long,
	private val muteType: Int
) : (RequestDSL<Any>) -> Unit {
	
	override fun invoke(dsl: RequestDSL<Any>) {
		dsl.onRequest {
			viewModel.changeMuteTypeCoroutine(gid, muteType)
		}
	}
}
