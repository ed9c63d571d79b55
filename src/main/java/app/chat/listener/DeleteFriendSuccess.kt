/*
 * After a successful delete, sets stateLiveData to Unit and ignores the String result.
 */
package app.chat.listener

import com.bravarex.chat.contact.ContactViewModel

class DeleteFriendSuccess(private val viewModel: ContactViewModel) :
        Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.stateLiveData.value = Unit
    }
}
