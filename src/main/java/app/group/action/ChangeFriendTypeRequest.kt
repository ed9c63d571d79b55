/*
 * Configures a RequestDSL whose request block calls changeFriendTypeCoroutine with gid and
 * friendType; no success handler is registered here.
 */
package app.group.action

import com.bravarex.chat.group.GroupViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class ChangeFriendTypeRequest(
    private val viewModel: GroupViewModel,
    private val gid: Long,
    private val friendType: Int
) : (RequestDSL<Any>) -> Unit {

    override fun invoke(dsl: RequestDSL<Any>) {
        dsl.onRequest {
            viewModel.changeFriendTypeCoroutine(gid, friendType)
        }
    }
}
