/*
 * Publishes a fetched ServerNode into the choose-server view model and, when refreshState is set,
 * restarts the activity checks with one child coroutine per entry.
 */
package app.viewmodel.actions

import com.bravarex.chat.core.data.bean.ServerNode
import com.bravarex.chat.vm.ChooseServerViewModel
import kotlinx.coroutines.launch

class ServerNodeUpdateBlock(private val model: ChooseServerViewModel, private val refreshState: Boolean) :
        (ServerNode) -> Unit {
    override fun invoke(node: ServerNode) {
        model.nodeList.value = node.servers
        model.serverList.value = node.nodes
        if (refreshState) {
            // Earlier check jobs are cancelled first, so checks for a previous list stop before
            // the new ones start, and each child receives its entry's index.
            model.serverJob?.cancel()
            model.nodeJob?.cancel()
            model.serverJob = model.launch {
                node.servers.forEachIndexed { index, it ->
                    launch { ChooseServerNodeActiveCoroutine(it, model, index)() }
                }
            }
            model.nodeJob = model.launch {
                node.nodes.forEachIndexed { index, it ->
                    launch { ContractServerNodeActiveCoroutine(it, model, index)() }
                }
            }
        }
    }

}
