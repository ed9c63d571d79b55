/*
 * Passes a RevokeRequest for this message, built with the view model, to the view model's request
 * helper, then dismisses the popup.
 */
package app.listener

import app.chat.conversation.RevokeRequest
import com.bravarex.chat.core.data.model.ChatMessage
import com.seltavex.architecture.mvvm.request

class RevokeMessageAction(
    private val definition: MessageMenuContext,
    private val message: ChatMessage
) : () -> Unit {
    override fun invoke() {
        val viewModel = definition.viewModel
        viewModel.request(RevokeRequest(viewModel, message))
        definition.popup.dismiss()
    }
}
