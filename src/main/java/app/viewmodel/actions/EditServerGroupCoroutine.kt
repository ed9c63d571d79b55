/*
 * Edits a server group. It first records the name and address in server history, then runs
 * ModifyServerGroupContinuation in a repository transaction with a single ServerGroupInfo built
 * from id, name and address, and returns that Result unchanged.
 */
package app.viewmodel.actions

import app.contract2.ModifyServerGroupContinuation
import app.db.ServerHistory
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.vm.ServerManageViewModel
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.CoroutineScope

class EditServerGroupCoroutine(
    private val viewModel: ServerManageViewModel,
    private val name: String,
    private val address: String,
    private val id: String
) : suspend (CoroutineScope) -> Result<String> {
    override suspend fun invoke(scope: CoroutineScope): Result<String> {
        // The history row is written before the transaction starts and is not part of it, so a
        // failed transaction leaves it in place.
        viewModel.database.bannerDao().insert(ServerHistory(name = name, address = address, type = 1))
        return viewModel.repository.transaction.runInTransaction(
            ModifyServerGroupContinuation(
                viewModel.repository,
                listOf(
                    ServerGroupInfo(id, 3, name, address)
                )
            )
        )
    }
}
