/*
 * On success, clears the repository delegate's session first and then publishes the string result
 * through loadingLiveData.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.ServerManageViewModel

class ServerGroupSuccessHandler(
    private val model: ServerManageViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        model.repository.delegate.clearSession()
        model.loadingLiveData.value = it
    }
}
