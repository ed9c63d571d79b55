package app.viewmodel.actions

import com.bravarex.chat.vm.ServerManageViewModel

class ServerManageSuccessAction(private val viewModel: ServerManageViewModel) :
    ((String) -> Unit) {
    override fun invoke(it: String) {
        // Clears the server cache before passing the message to errorLiveData.
        viewModel.repository.serverCache.clear()
        viewModel.errorLiveData.value = it
    }
}
