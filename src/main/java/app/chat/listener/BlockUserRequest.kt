/*
 * Sets up a RequestDSL to block one user, with BlockUserCoroutine as the request and
 * BlockUserSuccess as the success handler.
 */
package app.chat.listener

import com.bravarex.chat.contact.ContactViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class BlockUserRequest(private val viewModel: ContactViewModel, private val address: String) : Function1<RequestDSL<String>, Unit> {
    override fun invoke(dsl: RequestDSL<String>) {
        dsl.onRequest(BlockUserCoroutine(viewModel, address))
        dsl.onSuccess(BlockUserSuccess(viewModel))
    }
}
