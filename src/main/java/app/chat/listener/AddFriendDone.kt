/*
 * Success handler for adding a friend that ignores the String result. An empty group list sets
 * errorLiveData; any other list sets loadingLiveData.
 */
package app.chat.listener

import com.bravarex.chat.contact.ContactViewModel

class AddFriendDone(private val groups: List<String>, private val viewModel: ContactViewModel)
    : Function1<String, Unit> {

    override fun invoke(it: String) {
        if (groups.isEmpty()) {
            viewModel.errorLiveData.value = Unit
        }
        else {
            viewModel.loadingLiveData.value = Unit
        }
    }
}
