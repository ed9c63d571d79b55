/*
 * Sets up a RequestDSL so the request runs ChangePasswordCoroutine with the three password values
 * and its success value goes to PasswordChangeSuccessHandler, which posts it to sendCodeState.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.EncryptPasswordViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class ChangePasswordRequestBlock(
    private val model: EncryptPasswordViewModel,
    private val oldPassword: String,
    private val password: String,
    private val passwordAgain: String
): (RequestDSL<Any>) -> Unit {
    override fun invoke(dsl: RequestDSL<Any>) {
        dsl.onRequest(ChangePasswordCoroutine(model, oldPassword, password, passwordAgain))
        dsl.onSuccess(PasswordChangeSuccessHandler(model))
    }
}
