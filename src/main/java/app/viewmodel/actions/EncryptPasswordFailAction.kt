/*
 * On a failed password request, clears pendingTips to null and ignores the error.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.EncryptPasswordViewModel

class EncryptPasswordFailAction(private val viewModel: EncryptPasswordViewModel) :
    ((Throwable) -> Unit) {
    override fun invoke(it: Throwable) {
        viewModel.pendingTips.value = null
    }
}
