/*
 * On failure, clears the repository session, then posts the message to resultLiveData.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.ServerManageViewModel

class ServerManageFailAction(private val viewModel: ServerManageViewModel) :
    ((String) -> Unit) {
    override fun invoke(it: String) {
        viewModel.repository.delegate.clearSession()
        viewModel.resultLiveData.value = it
    }
}
