/*
 * Fills a request DSL for a nickname change: SetNicknameTask runs as the request, and on success
 * the reply goes to NicknameSuccessHandler, which updates the stored nickname.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.EditInfoViewModel
import com.seltavex.architecture.mvvm.RequestDSL

internal class NicknameRequest(
    private val model: EditInfoViewModel,
    private val nickname: String
) : (RequestDSL<String>) -> Unit {
    override fun invoke(dsl: RequestDSL<String>) {
        with(dsl) {
            onRequest(SetNicknameTask(model, nickname))
            onSuccess(NicknameSuccessHandler(model, nickname))
        }
    }
}
