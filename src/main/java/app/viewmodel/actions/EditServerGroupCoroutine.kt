package app.viewmodel.actions

import app.contract2.ModifyServerGroupContinuation
import app.db.ServerHistory
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.vm.ServerManageViewModel

class EditServerGroupCoroutine(
    private val viewModel: ServerManageViewModel,
    private val name: String,
    private val address: String,
    private val id: String
) {
    suspend operator fun invoke(): Any? {
        // History is saved before the request, so the entry stays even when the modify request
        // fails.
        viewModel.database.localNoteDao().insert(ServerHistory(name = name, address = address, type = 1))
        return viewModel.repository.requestHelper.request(
            ModifyServerGroupContinuation(
                viewModel.repository,
                listOf(
                    ServerGroupInfo(
                        id = id,
                        groupType = 3,
                        groupName = name,
                        groupIps = address
                    )
                )
            )
        )
    }
}
