/*
 * Builds a request that binds an account: BindAccountCoroutine3 gets the model, bind type, account
 * and code.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.EncryptPasswordViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class BindAccountRequest(
    private val model: EncryptPasswordViewModel,
    private val bindType: Int,
    private val account: String,
    private val code: String,
) : (RequestDSL<Any>) -> Unit {
    override fun invoke(dsl: RequestDSL<Any>) {
        dsl.onRequest(BindAccountCoroutine3(model, bindType, account, code))
        // The handler gets the account and bind type but not the code.
        dsl.onSuccess(BindAccountSuccessHandler(model, account, bindType))
    }
}
