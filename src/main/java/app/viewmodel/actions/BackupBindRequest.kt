/*
 * Configures a request DSL so that the request runs BackupCheckBindCoroutine with the bind type,
 * view model and account, and a successful map result goes to BackupExistsHandler.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.BackupViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class BackupBindRequest(
    private val bindType: Int,
    private val viewModel: BackupViewModel,
    private val account: String,
) : (RequestDSL<Map<*, *>>) -> Unit {
    override fun invoke(request: RequestDSL<Map<*, *>>) {
        request.onRequest(BackupCheckBindCoroutine(bindType, viewModel, account))
        request.onSuccess(BackupExistsHandler(viewModel))
    }
}
