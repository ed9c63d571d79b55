/*
 * A suspend request step that deletes one friend. It passes the address as a one-item list and
 * returns the repository's Result as it is.
 */
package app.chat.listener

import com.bravarex.chat.contact.ContactViewModel
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.CoroutineScope

class DeleteFriendCoroutine(private val viewModel: ContactViewModel, private val address: String) :
    suspend (CoroutineScope) -> Result<String> {

    override suspend fun invoke(scope: CoroutineScope): Result<String> = viewModel.contactRepository.deleteFriends(listOf(address))

}
