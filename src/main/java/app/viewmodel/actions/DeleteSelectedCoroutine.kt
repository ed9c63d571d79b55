/*
 * Deletes each message in viewModel.messages from the database, one call per message, then posts a
 * copy of that list and dismisses.
 */
package app.viewmodel.actions

import app.storage.DatabaseHolder
import com.bravarex.chat.vm.ChatFileViewModel

class DeleteSelectedCoroutine(private val viewModel: ChatFileViewModel) {

    suspend operator fun invoke() {
        viewModel.loading(true)
        for (item in viewModel.messages) {
            DatabaseHolder.getDatabase().messageDao()
                .deleteMessageInTransaction(item.msgId, item.logId, item.channelType)
        }
        // A new ArrayList gives observers a distinct list instance.
        viewModel.messageList.value = ArrayList(viewModel.messages)
        viewModel.dismiss()
    }
}
