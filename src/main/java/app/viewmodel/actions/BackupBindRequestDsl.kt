/*
 * Configures a bind request: the request step runs BindAccountCoroutine with the type, account and
 * code, and a success goes to BindAccountResultHandler.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.BackupViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class BackupBindRequestDsl(
    private val model: BackupViewModel,
    private val bindType: Int,
    private val account: String,
    private val code: String
) : (RequestDSL<Any>) -> Unit {
    override fun invoke(dsl: RequestDSL<Any>) {
        dsl.onRequest(BindAccountCoroutine(model, bindType, account, code))
        dsl.onSuccess(BindAccountResultHandler(model, account, bindType))
    }

}
