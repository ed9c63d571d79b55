/*
 * Assembles the contact-select list from the local chat database, filtered by bit flags in the
 * model's source type, and emits it once into the LiveData scope.
 */
package app.viewmodel.actions

import androidx.lifecycle.LiveDataScope
import app.model.ContactItem
import com.bravarex.chat.vm.ContactSelectViewModel

class ContactListCoroutine(private val model: ContactSelectViewModel) : suspend (LiveDataScope<List<ContactItem>>) -> Unit {
    override suspend fun invoke(it: LiveDataScope<List<ContactItem>>) {
        val temp = mutableListOf<ContactItem>()
        //好友
        if (model.sourceType and 0x1 != 0) {
            val data = model.chatDatabase
                .friendUserDao()
                .getFriendList()
                .sortedWith(model.selectedStore)
                .map { ContactItem(2, it) }
            temp.addAll(data)
        }
        //群组
        if (model.sourceType and 0x2 != 0) {
            val data = model.chatDatabase
                .groupDao()
                .getGroupsByFlag(1)
                .orEmpty()
                .sortedWith(model.selectedStore)
                .map { ContactItem(3, it) }
            temp.addAll(data)
        }
        // The list is emitted even when empty, for example when the source type is 0.
        it.emit(temp)
    }
}
