/*
 * Wires the default-password change into a request: changeDefaultPassword(first) runs as the
 * request, success posts its string to pendingTips and failure clears it.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.EncryptPasswordViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class EncryptPasswordRequestAction(
    private val viewModel: EncryptPasswordViewModel,
    private val first: String
) : ((RequestDSL<String>) -> Unit) {
    override fun invoke(it: RequestDSL<String>) {
        it.onRequest { viewModel.changeDefaultPassword(first) }
        it.onSuccess(EncryptPasswordSuccessAction(viewModel))
        it.onFail(EncryptPasswordFailAction(viewModel))
    }
}
