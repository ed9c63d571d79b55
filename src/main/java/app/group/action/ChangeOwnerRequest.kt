/*
 * Configures a RequestDSL whose request block calls changeOwnerCoroutine with gid and address, and
 * passes ForwardValueHandler to onSuccess.
 */
package app.group.action

import com.bravarex.chat.group.GroupViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class ChangeOwnerRequest(
    private val viewModel: GroupViewModel,
    private val gid: Long,
    private val address: String
) : (RequestDSL<Any>) -> Unit {

    override fun invoke(dsl: RequestDSL<Any>) {
        dsl.onRequest {
            viewModel.changeOwnerCoroutine(gid, address)
        }
        // The success value ends up in the view model's quitResult.
        dsl.onSuccess(ForwardValueHandler(viewModel))
    }
}
