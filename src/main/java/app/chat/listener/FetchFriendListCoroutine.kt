/*
 * A suspend request step that calls getRelativeUser(1) and discards its return value. It reports
 * Result.Success(Unit) unless that call throws.
 */
package app.chat.listener

import com.bravarex.chat.contact.ContactListViewModel
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.CoroutineScope

class FetchFriendListCoroutine(private val viewModel: ContactListViewModel) : suspend (CoroutineScope) -> Result<Unit> {
  override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
    viewModel.repository.getRelativeUser(1)
    return Result.Success(Unit)
  }
}
