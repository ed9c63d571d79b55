/*
 * A suspend request step that adds one friend: it wraps the address in a one-item list and calls
 * addFriends with the groups and an empty third argument.
 */
package app.chat.listener

import com.bravarex.chat.contact.ContactViewModel
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.CoroutineScope

class AddFriendCoroutine2(private val viewModel: ContactViewModel, private val address: String, private val groups: List<String>) :
        suspend (CoroutineScope) -> Result<String> {

    override suspend fun invoke(scope: CoroutineScope): Result<String> = viewModel.contactRepository.addFriends(listOf(address), groups, "")

}
