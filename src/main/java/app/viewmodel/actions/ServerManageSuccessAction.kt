package app.viewmodel.actions

import com.bravarex.chat.vm.ServerManageViewModel

class ServerManageSuccessAction(private val viewModel: ServerManageViewModel) :
    ((String) -> Unit) {
    override fun invoke(it: String) {
        // Reloads the server groups, which replaces the cached server list, before passing the
        // message to errorLiveData.
        viewModel.getServerGroupList()
        viewModel.errorLiveData.value = it
    }
}
