/*
 * Builds a string request for adding a server: AddServerGroupCoroutine runs with the model, name
 * and address, and ServerGroupSuccessHandler takes the success.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.ServerManageViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class AddServerRequest(
    private val model: ServerManageViewModel,
    private val name: String,
    private val address: String,
) : (RequestDSL<String>) -> Unit {
    override fun invoke(dsl: RequestDSL<String>) {
        dsl.onRequest(AddServerGroupCoroutine(model, name, address))
        dsl.onSuccess(ServerGroupSuccessHandler(model))
    }
}
