/*
 * Asks the contact repository to load the blocked users and reports Unit as the outcome.
 */
package app.chat.listener

import com.bravarex.chat.contact.ContactViewModel
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.mvvm.RequestDSL

class ContactBlockListRequest(private val viewModel: ContactViewModel) :
    ((RequestDSL<Unit>) -> Unit) {
    override fun invoke(dsl: RequestDSL<Unit>) {
        dsl.onRequest {
            // 2 selects the blocked users
            viewModel.contactRepository.getRelativeUser(2)
            // The repository's return value is dropped, so success is reported whenever the call
            // returns without throwing.
            Result.Success(Unit)
        }
    }
}
