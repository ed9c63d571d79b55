/*
 * Fills a request DSL for backup login: the request block is a LoginCoroutine built from the same
 * type, account and code, its mnemonic goes to MnemonicSuccessHandler, and no failure handler is
 * set here.
 */
package app.viewmodel.actions

import com.bravarex.chat.core.data.bean.BackupMnemonic
import com.bravarex.chat.vm.BackupViewModel
import com.seltavex.architecture.mvvm.RequestDSL

internal class LoginRequestDsl(
    private val loginType: Int,
    private val model: BackupViewModel,
    private val account: String,
    private val code: String
) : (RequestDSL<BackupMnemonic>) -> Unit {
    override fun invoke(dsl: RequestDSL<BackupMnemonic>) {
        with(dsl) {
            onRequest(LoginCoroutine(loginType, model, account, code))
            onSuccess(MnemonicSuccessHandler(model))
        }
    }
}
