/*
 * Publishes only the servers list of a received ServerNode to serverNodesLiveData; the nodes list
 * is dropped.
 */
package app.viewmodel.actions

import com.bravarex.chat.core.data.bean.ServerNode
import com.bravarex.chat.vm.ServerManageViewModel

class PublishServersHandler(private val model: ServerManageViewModel): (ServerNode) -> Unit {
    override fun invoke(it: ServerNode) {
        model.serverNodesLiveData.value = it.servers
    }
}
