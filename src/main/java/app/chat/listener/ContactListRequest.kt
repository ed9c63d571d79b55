/*
 * Sets up a RequestDSL whose request lambda calls contactListBlockListCoroutine with the view
 * model. No success handler is registered.
 */
package app.chat.listener

import com.bravarex.chat.contact.ContactListViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class ContactListRequest(private val viewModel: ContactListViewModel) :
  Function1<RequestDSL<Unit>, Unit> {
  override fun invoke(dsl: RequestDSL<Unit>) {
    dsl.onRequest { contactListBlockListCoroutine(viewModel) }
  }
}
