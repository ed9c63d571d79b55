/*
 * Suspends while the repository loads the blocked users, then returns Success(Unit) whatever that
 * call produced.
 */
package app.chat.listener

import com.bravarex.chat.contact.ContactListViewModel
import com.seltavex.architecture.data.Result

suspend fun contactListBlockListCoroutine(viewModel: ContactListViewModel): Result<Unit> {
    // 2 selects the blocked users
    viewModel.repository.getRelativeUser(2)
    return Result.Success(Unit)
}
