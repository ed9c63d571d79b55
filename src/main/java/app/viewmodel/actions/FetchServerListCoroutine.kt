/*
 * Builds the server list from the remote list fetched through the model's discover and the saved
 * history rows, with type 1 rows going into servers and type 2 rows into nodes, each mapped to a
 * ServerNode.Node that keeps its database id.
 */
package app.viewmodel.actions

import com.bravarex.chat.core.data.bean.ServerNode
import com.bravarex.chat.vm.ServerManageViewModel
import com.seltavex.architecture.data.Result

class FetchServerListCoroutine(private val model: ServerManageViewModel) {
    suspend operator fun invoke(): Result.Success<ServerNode> {
        val result = model.discover.fetchServerList()
        val servers = model.database.bannerDao().getServerHistory(1).map {
            ServerNode.Node(it.name, it.address).apply {
                id = it.id
            }
        }
        val nodes = model.database.bannerDao().getServerHistory(2).map {
            ServerNode.Node(it.name, it.address).apply {
                id = it.id
            }
        }
        // locally saved entries are appended to the fetched ones
        return if (result.isSucceed()) {
            val success = (result.data() as ServerNode)
            Result.Success(
                ServerNode(
                    success.servers + servers,
                    success.nodes + nodes
                )
            )
        } else {
            Result.Success(ServerNode(servers, nodes))
        }
    }
}
