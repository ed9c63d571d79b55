/*
 * Posts the request's success string to pendingTips for observers of the view model.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.EncryptPasswordViewModel

class EncryptPasswordSuccessAction(private val viewModel: EncryptPasswordViewModel) :
    ((String) -> Unit) {
    override fun invoke(it: String) {
        viewModel.pendingTips.value = it
    }
}
