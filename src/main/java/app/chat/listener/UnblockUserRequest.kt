/*
 * Sets up a RequestDSL to unblock one user. The request lambda calls unblockUserCoroutine, and
 * UnblockUserSuccess handles success.
 */
package app.chat.listener

import com.bravarex.chat.contact.ContactViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class UnblockUserRequest(private val viewModel: ContactViewModel, private val address: String) :
        Function1<RequestDSL<String>, Unit> {
    override fun invoke(dsl: RequestDSL<String>) {
        dsl.onRequest { unblockUserCoroutine(viewModel, address) }
        dsl.onSuccess(UnblockUserSuccess(viewModel))
    }
}
