package app.viewmodel.actions

import com.bravarex.chat.vm.BackupViewModel
import com.seltavex.architecture.data.Result

class BackupCheckBindCoroutine(
    private val bindType: Int,
    private val model: BackupViewModel,
    private val account: String
) {
    suspend operator fun invoke(): Result<Any> {
        // bindType 1 queries asset balances, and any other value queries the asset map.
        return if (bindType == 1) {
            model.repository.queryAssetBalances(account)
        } else model.repository.queryAssetMap(account)
    }
}
