/*
 * Wires a request that fetches the server list with FetchServerListCoroutine2 and passes a
 * successful result to ServerNodeUpdateBlock along with the model and the refresh flag.
 */
package app.viewmodel.actions

import com.bravarex.chat.core.data.bean.ServerNode
import com.bravarex.chat.vm.ChooseServerViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class ChooseServerRequestBlock(
    private val model: ChooseServerViewModel,
    private val refreshState: Boolean
) : (RequestDSL<ServerNode>) -> Unit {
    override fun invoke(requestDSL: RequestDSL<ServerNode>) {
        requestDSL.onRequest(FetchServerListCoroutine2(model))
        requestDSL.onSuccess(ServerNodeUpdateBlock(model = model, refreshState = refreshState))
    }
}
