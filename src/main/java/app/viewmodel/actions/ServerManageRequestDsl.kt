/*
 * Wires the server-management request: it runs FetchServerListCoroutine for the server lists and
 * hands a successful ServerNode to PublishServersHandler.
 */
package app.viewmodel.actions

import com.bravarex.chat.core.data.bean.ServerNode
import com.bravarex.chat.vm.ServerManageViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class ServerManageRequestDsl(private val model: ServerManageViewModel) : (RequestDSL<ServerNode>) -> Unit {
    override fun invoke(dsl: RequestDSL<ServerNode>) {
        dsl.onRequest { FetchServerListCoroutine(model)() }
        dsl.onSuccess(PublishServersHandler(model))
    }

}
