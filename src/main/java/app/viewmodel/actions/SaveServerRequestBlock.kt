/*
 * Sets up a RequestDSL that runs EditServerGroupCoroutine with the name, address and id, and hands
 * its success value to a ServerManageFailAction built on the same model.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.ServerManageViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class SaveServerRequestBlock(
    private val model: ServerManageViewModel, private val name: String,
    private val address: String, private val id: String
): (RequestDSL<String>) -> Unit {
    override fun invoke(dsl: RequestDSL<String>) {
        dsl.onRequest(EditServerGroupCoroutine(model, name, address, id))
        dsl.onSuccess(ServerManageFailAction(model))
    }
}
