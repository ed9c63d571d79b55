/*
 * Sets up a RequestDSL to delete one friend, with DeleteFriendCoroutine as the request and
 * DeleteFriendSuccess as the success handler.
 */
package app.chat.listener

import com.bravarex.chat.contact.ContactViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class DeleteFriendRequest(private val viewModel: ContactViewModel, private val address: String) : Function1<RequestDSL<String>, Unit> {
    override fun invoke(dsl: RequestDSL<String>) {
        dsl.onRequest(DeleteFriendCoroutine(viewModel, address))
        dsl.onSuccess(DeleteFriendSuccess(viewModel))
    }
}
