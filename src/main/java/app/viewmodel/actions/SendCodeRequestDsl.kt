/*
 * Fills a request DSL for sending a verification code: SendCodeCoroutine picks phone or email by
 * loginType, SendCodeSuccessHandler publishes the reply, and no failure handler is set here.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.BackupViewModel
import com.seltavex.architecture.mvvm.RequestDSL
import transfer.TransferMode

internal class SendCodeRequestDsl(
    private val loginType: Int,
    private val model: BackupViewModel,
    private val account: String,
    private val codeType: TransferMode
) : (RequestDSL<Any>) -> Unit {
    override fun invoke(dsl: RequestDSL<Any>) {
        with(dsl) {
            onRequest(SendCodeCoroutine(loginType, model, account, codeType))
            onSuccess(SendCodeSuccessHandler(model))
        }
    }
}
