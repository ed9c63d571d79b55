/*
 * Asks the repository to join group gid with the given url and inviter id, returning the Result it
 * produces unchanged.
 */
package app.group.action

import com.bravarex.chat.group.GroupViewModel
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.CoroutineScope

class JoinGroupCoroutine(private val model: GroupViewModel, private val url: String, private val gid: Long, private val inviterId: String) :
    suspend (CoroutineScope) -> Result<Any> {

    override suspend fun invoke(scope: CoroutineScope): Result<Any> = model.repository.joinGroup(url, gid, inviterId)
}
