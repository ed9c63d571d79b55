package app.viewmodel.actions

import com.bravarex.chat.vm.BackupViewModel
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.CoroutineScope

class BackupCheckBindCoroutine(
    private val bindType: Int,
    private val model: BackupViewModel,
    private val account: String
) : suspend (CoroutineScope) -> Result<Map<*, *>> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Result<Map<*, *>> = invoke() as Result<Map<*, *>>

    suspend operator fun invoke(): Result<Any> {
        // bindType 1 queries asset balances, and any other value queries the asset map.
        return if (bindType == 1) {
            model.repository.queryAssetBalances(account)
        } else model.repository.queryAssetMap(account)
    }
}
