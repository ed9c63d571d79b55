/*
 * Sets up a RequestDSL for adding a friend. AddFriendCoroutine2 is registered as the request and
 * AddFriendDone as the success handler, and both get the same groups.
 */
package app.chat.listener

import com.bravarex.chat.contact.ContactViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class AddFriendRequestWrapper(private val viewModel: ContactViewModel, private val address: String, private val groups: List<String>)
        : Function1<RequestDSL<String>, Unit> {

    override fun invoke(dsl: RequestDSL<String>) {
        dsl.onRequest(AddFriendCoroutine2(viewModel, address, groups))
        dsl.onSuccess(AddFriendDone(groups, viewModel))
    }

}
