/*
 * Fills a request DSL for showing a private key: PrivateKeyFetch checks the password and reads the
 * key, PrivateKeySuccessHandler receives the Event holding the key, and PrivateKeyFailHandler
 * handles failures, all sharing one view model.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.SecuritySettingViewModel
import com.seltavex.architecture.data.Event
import com.seltavex.architecture.mvvm.RequestDSL

internal class PrivateKeyRequestDsl(
    private val model: SecuritySettingViewModel,
    private val password: String,
    private val walletId: Long
) : (RequestDSL<Event<String>>) -> Unit {
    override fun invoke(dsl: RequestDSL<Event<String>>) {
        with(dsl) {
            onRequest(PrivateKeyFetch(model, password, walletId))
            onSuccess(PrivateKeySuccessHandler(model))
            onFail(PrivateKeyFailHandler(model))
        }
    }
}
