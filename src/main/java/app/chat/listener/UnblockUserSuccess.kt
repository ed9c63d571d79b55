/*
 * After a successful unblock, sets listLiveData to Unit and ignores the String result.
 */
package app.chat.listener

import com.bravarex.chat.contact.ContactViewModel

class UnblockUserSuccess(private val viewModel: ContactViewModel) :
        Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.listLiveData.value = Unit
    }
}
