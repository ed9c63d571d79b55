/*
 * Sets up deletion of the server group with the given id, with ServerManageSuccessAction handling
 * success; no fail handler is registered.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.ServerManageViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class ServerManageRequestAction(
    private val viewModel: ServerManageViewModel,
    private val id: String
) : ((RequestDSL<String>) -> Unit) {
    override fun invoke(it: RequestDSL<String>) {
        it.onRequest { viewModel.deleteServerGroup(id) }
        it.onSuccess(ServerManageSuccessAction(viewModel))
    }
}
