/*
 * Fetches the friend record for one address with saveWhenEmpty set to true. When the request
 * succeeds, the returned FriendUser is published to pendingLiveData.
 */
package app.chat.listener

import com.bravarex.chat.contact.ContactViewModel
import com.bravarex.chat.core.data.po.FriendUser
import com.seltavex.architecture.mvvm.RequestDSL

class ContactUserRequest(private val viewModel: ContactViewModel, private val address: String) :
    ((RequestDSL<FriendUser>) -> Unit) {
    override fun invoke(dsl: RequestDSL<FriendUser>) {
        dsl.onRequest {
            viewModel.contactRepository.getFriendUser(address, 0, saveWhenEmpty = true)
        }

        dsl.onSuccess {
            viewModel.pendingLiveData.value = it
        }
    }

}
