/*
 * Publishes the message as the view model's selected message and closes the popup, but only when
 * the menu context has a selection; otherwise it does nothing.
 */
package app.listener

import com.bravarex.chat.core.data.model.ChatMessage

class SelectMessageAction(
    private val definition: MessageMenuContext,
    private val message: ChatMessage
) : () -> Unit {
    override fun invoke() {
        if (definition.selection != null) {
            definition.viewModel.selectedMessage.value = message
            definition.popup.dismiss()
        }
    }
}
