/*
 * After a successful block, sets resultLiveData to Unit and ignores the String result.
 */
package app.chat.listener

import com.bravarex.chat.contact.ContactViewModel

class BlockUserSuccess(private val viewModel: ContactViewModel) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.resultLiveData.value = Unit
    }
}
