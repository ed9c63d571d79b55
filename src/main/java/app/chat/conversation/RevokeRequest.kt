/*
 * A function object that sets up a RequestDSL so that its request step revokes the given message
 * through revokeMessageJob.
 */
package app.chat.conversation

import com.bravarex.chat.conversation.ChatViewModel
import com.bravarex.chat.core.data.model.ChatMessage
import com.seltavex.architecture.mvvm.RequestDSL

class RevokeRequest(
    private val model: ChatViewModel,
    private val message: ChatMessage
) : (RequestDSL<Any>) -> Unit {
    override fun invoke(dsl: RequestDSL<Any>) {
        dsl.onRequest {
            revokeMessageJob(model, message)
        }
    }
}
