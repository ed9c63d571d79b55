/*
 * Pings the host of one server node on the IO dispatcher and, when the result differs from the
 * node's stored active flag, updates the flag and posts the node's index to the model's status
 * code.
 */
package app.viewmodel.actions

import android.net.Uri
import app.helper.PingCoroutine
import com.bravarex.chat.core.data.bean.ServerNode
import com.bravarex.chat.vm.ChooseServerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChooseServerNodeActiveCoroutine(
    private val node: ServerNode.Node,
    private val model: ChooseServerViewModel,
    private val index: Int
) {
    suspend operator fun invoke() {
        val host = Uri.parse(node.address).host
        // An address with no parseable host is skipped, so the node's active flag stays as it was.
        if (host != null) {
            val active = withContext(Dispatchers.IO) {
                PingCoroutine(host)()
            }
            // The index is posted only on a change; for example, a node already marked active that
            // pings true sends nothing.
            if (node.active != active) {
                node.active = active
                model.statusCode.value = index
            }
        }
    }
}
