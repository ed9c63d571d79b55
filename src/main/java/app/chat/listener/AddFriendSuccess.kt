package app.chat.listener

import com.bravarex.chat.contact.ContactViewModel

/**
 * Ignores the response string; it only pushes Unit to the list LiveData.
 */
class AddFriendSuccess(private val viewModel: ContactViewModel) :
        Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.listLiveData.value = Unit
    }
}
