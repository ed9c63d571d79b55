/*
 * Wraps group creation as a suspending function over a coroutine scope, forwarding url, name and
 * user ids to the model's repository and returning its Result unchanged.
 */
package app.group.action

import com.bravarex.chat.core.data.bean.GroupInfoTO
import com.bravarex.chat.group.GroupViewModel
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.CoroutineScope

class CreateGroupCoroutine(private val model: GroupViewModel, private val url: String?, private val name: String, private val users: List<String>) :
    suspend (CoroutineScope) -> Result<GroupInfoTO> {

    override suspend fun invoke(scope: CoroutineScope): Result<GroupInfoTO> = model.repository.createGroup(url, name, users)
}
