/*
 * Forwards the request's success value unchanged to the model's sendCodeState.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.EncryptPasswordViewModel

class PasswordChangeSuccessHandler(private val model: EncryptPasswordViewModel): (Any) -> Unit {
    override fun invoke(it: Any) {
        model.sendCodeState.value = it
    }
}
