/*
 * Menu action that, only when a selection exists, launches a view-model coroutine to build a
 * friend request from the message's target and sender, then closes the popup.
 */
package app.listener

import com.bravarex.chat.core.data.model.ChatMessage
import kotlinx.coroutines.launch

class ContactRequestAction(
    private val definition: MessageMenuContext,
    private val message: ChatMessage
) : () -> Unit {
    override fun invoke() {
        if (definition.selection != null) {
            val viewModel = definition.viewModel
            val target = message.target.toLong()
            val from = message.from
            viewModel.launch {
                viewModel.buildFriendRequest(target, from)
            }
            // The popup is dismissed straight away, without waiting for the launched work.
            definition.popup.dismiss()
        }
    }
}
