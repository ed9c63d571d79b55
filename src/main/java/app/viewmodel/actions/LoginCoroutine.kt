package app.viewmodel.actions

import com.bravarex.chat.core.data.bean.BackupMnemonic
import com.bravarex.chat.vm.BackupViewModel
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.CoroutineScope

internal class LoginCoroutine(
    private val loginType: Int,
    private val model: BackupViewModel,
    private val account: String,
    private val code: String
) : suspend (CoroutineScope) -> Result<BackupMnemonic> {
    override suspend fun invoke(scope: CoroutineScope): Result<BackupMnemonic> {
        // loginType 1 exports the mnemonic; any other value recovers it, using the same account
        // and code.
        return if (loginType == 1) model.repository.source.fetchBackupByPhone(
            account,
            code
        ) else model.repository.source.fetchBackupByEmail(account, code)
    }
}
