package app.contract2

import app.transaction.ServerGroupApi
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.seltavex.architecture.data.Result

/**
 * The whole groupInfo list goes to createGroupKey in one call.
 */
suspend fun ServerGroupApi.modifyServerGroupContinuation(groupInfo: List<ServerGroupInfo>) =
    createGroupKey(groupInfo)

/**
 * Creates the unsigned transaction that writes [groupInfo] (added, edited or deleted server
 * groups) to the contract, through [repository]'s server group API. Run it through the
 * repository's transaction source, which signs and sends it.
 */
class ModifyServerGroupContinuation(
    private val repository: ContractRepository,
    private val groupInfo: List<ServerGroupInfo>,
) : suspend () -> Result<String> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Result<String> =
        // A success always carries the transaction hex.
        repository.dataSource.modifyServerGroupContinuation(groupInfo) as Result<String>
}
