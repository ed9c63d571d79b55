/*
 * Wires all three callbacks of a request DSL: the request runs SecuritySettingMnemonicCoroutine
 * with the password and wallet id, success forwards the event to loadingLiveData, and failure
 * signals stateLiveData.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.SecuritySettingViewModel
import com.seltavex.architecture.data.Event
import com.seltavex.architecture.mvvm.RequestDSL

class SetWalletPasswordRequest(
    private val viewModel: SecuritySettingViewModel,
    private val password: String,
    private val walletId: Long,
) : (RequestDSL<Event<String>>) -> Unit {
    override fun invoke(request: RequestDSL<Event<String>>) {
        request.onRequest(SecuritySettingMnemonicCoroutine(viewModel, password, walletId))
        request.onSuccess(SecuritySettingSuccessHandler2(viewModel))
        request.onFail(SecuritySettingFailHandler2(viewModel))
    }
}
