package app.viewmodel.actions

import app.db.ServerHistory
import app.contract2.ModifyServerGroupContinuation
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.vm.ServerManageViewModel
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.CoroutineScope

/**
 * Records the server in local history, then submits it remotely as a single-item group list and
 * returns that result.
 */
class AddServerGroupCoroutine(
    private val model: ServerManageViewModel,
    private val name: String,
    private val address: String
) : suspend (CoroutineScope) -> Result<String> {
    override suspend fun invoke(scope: CoroutineScope): Result<String> {
        // Store the server locally first, then submit the group remotely
        model.database.bannerDao().insert(
            ServerHistory(0, name, address, 1)
        )
        // The repository's transaction source signs and sends what the continuation builds.
        return model.repository.transaction.runInTransaction(
            ModifyServerGroupContinuation(
                model.repository,
                listOf(ServerGroupInfo("", 1, name, address))
            )
        )
    }
}
