/*
 * Forwards messages to one contact by sending each to the address of the contact's first server,
 * then publishing the contact to memberLiveData and dismissing the dialog.
 */
package app.ui.callbacks

import androidx.lifecycle.MutableLiveData
import com.bravarex.chat.core.data.bean.Contact
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.ui.ForwardSelectFragment
import java.util.Objects

class ForwardMessagesAction(
    private val fragment: ForwardSelectFragment,
    private val contact: Contact
) : (List<ChatMessage>) -> Unit {

    override fun invoke(messages: List<ChatMessage>) {
        val viewModel: ForwardSelectFragment.ForwardSelectViewModel = fragment.viewModel
        Objects.requireNonNull(viewModel)
        val contacts = contact.serverList
        // With no server the call does nothing: no loading state, no send and no dismiss.
        if (contacts.isEmpty()) {
            return
        }
        viewModel.loading(true)
        for (message in messages) {
            viewModel.messageSender.send(contacts[0].address, message)
        }
        viewModel.memberLiveData.value = contact
        viewModel.dismiss()
        return
    }
}
