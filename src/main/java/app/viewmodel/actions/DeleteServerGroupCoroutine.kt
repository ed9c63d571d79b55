package app.viewmodel.actions

import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.vm.ServerManageViewModel

/**
 * Sends the id through modifyServerGroup inside a repository transaction, with empty name and
 * address.
 */
suspend fun ServerManageViewModel.deleteServerGroup(id: String) =
    repository.transaction.execute(
        modifyServerGroup(
            repository, listOf(
                ServerGroupInfo(id, 2, "", "")
            ), null
        )
    )
