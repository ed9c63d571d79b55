/*
 * After a successful bind, registers a BindAccountUpdater with the login delegate and publishes
 * the bound account through checkOldState.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.EncryptPasswordViewModel

internal class BindAccountSuccessHandler(
    private val model: EncryptPasswordViewModel,
    private val account: String,
    private val bindType: Int
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        model.loginDelegate.addStateListener(BindAccountUpdater(bindType, account))
        model.checkOldState.value = account
    }
}
