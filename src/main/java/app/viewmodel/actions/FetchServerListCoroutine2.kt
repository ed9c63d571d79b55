/*
 * Builds the server and node lists by merging a remote fetch with locally saved history, and
 * always yields a success, so a failed fetch still shows the saved entries.
 */
package app.viewmodel.actions

import com.bravarex.chat.core.data.bean.ServerNode
import com.bravarex.chat.vm.ChooseServerViewModel
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.CoroutineScope

class FetchServerListCoroutine2(private val model: ChooseServerViewModel) :
        suspend (CoroutineScope) -> Result<ServerNode> {
    override suspend fun invoke(scope: CoroutineScope): Result<ServerNode> {
        val result = model.repository.fetchServerList()
        // History type 1 holds saved servers and type 2 saved nodes, and both are read before the
        // remote result is checked so either branch can use them.
        val serverHistory = model.database.bannerDao().getServerHistory(1)
        val servers = serverHistory.map { ServerNode.Node(it.name, it.address).apply { id = it.id } }
        val nodeHistory = model.database.bannerDao().getServerHistory(2)
        val nodes = nodeHistory.map { ServerNode.Node(it.name, it.address).apply { id = it.id } }
        return if (result.isSucceed()) {
            val serverNode = result.data()
            // remote entries first (id 0: not the user's), followed by the locally saved ones
            Result.Success(
                    ServerNode(
                            serverNode.servers.onEach { it.id = 0 } + servers, serverNode.nodes.onEach { it.id = 0 } + nodes
                    )
            )
        } else {
            // A failed fetch posts its error message to statusMessage, but the returned success
            // carries only the local lists.
            model.statusMessage.postValue(result.error().message)
            Result.Success(ServerNode(servers, nodes))
        }
    }

}
