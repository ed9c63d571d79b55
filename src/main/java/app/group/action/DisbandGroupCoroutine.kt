package app.group.action

import com.bravarex.chat.group.GroupViewModel
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.CoroutineScope

class DisbandGroupCoroutine(private val model: GroupViewModel, private val url: String?, private val gid: Long) :
    suspend (CoroutineScope) -> Result<Any> {

    /**
     * url may be null; the disbandGroup Result is returned unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Any> = model.repository.disbandGroup(url, gid)
}
