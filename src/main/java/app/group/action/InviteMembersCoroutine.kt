/*
 * Sends invitations for the listed user ids to group gid by calling the repository's dataSource
 * directly and returning its Result without change.
 */
package app.group.action

import com.bravarex.chat.group.GroupViewModel
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.CoroutineScope

class InviteMembersCoroutine(private val model: GroupViewModel, private val url: String, private val gid: Long, private val users: List<String>) :
    suspend (CoroutineScope) -> Result<Any> {

    override suspend fun invoke(scope: CoroutineScope): Result<Any> = model.repository.dataSource.inviteGroupUsers(url, gid, users)
}
