package app.viewmodel.actions

import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.vm.ServerManageViewModel
import com.seltavex.architecture.data.Result
import app.contract2.ModifyServerGroupContinuation

/**
 * Sends the id through ModifyServerGroupContinuation inside a repository transaction, with empty name and
 * address.
 */
suspend fun ServerManageViewModel.deleteServerGroup(id: String): Result<String> =
    repository.transaction.runInTransaction(
        ModifyServerGroupContinuation(
            repository, listOf(
                ServerGroupInfo(id, 2, "", "")
            )
        )
    )
