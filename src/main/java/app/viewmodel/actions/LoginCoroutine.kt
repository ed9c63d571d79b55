/*
 * Fetches a backup mnemonic with an account and verification code, by phone when loginType is 1
 * and by email otherwise, and reshapes the reply so that a success always carries a non-null
 * mnemonic.
 */
package app.viewmodel.actions

import com.bravarex.chat.core.data.bean.BackupMnemonic
import com.bravarex.chat.vm.BackupViewModel
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.exception.ApiException
import kotlinx.coroutines.CoroutineScope

internal class LoginCoroutine(
    private val loginType: Int,
    private val model: BackupViewModel,
    private val account: String,
    private val code: String
) : suspend (CoroutineScope) -> Result<BackupMnemonic> {
    override suspend fun invoke(scope: CoroutineScope): Result<BackupMnemonic> {
        // For example, loginType 2 goes to fetchBackupByEmail; Error and Loading replies are
        // returned exactly as they came.
        val result = if (loginType == 1) model.repository.source.fetchBackupByPhone(
            account,
            code
        ) else model.repository.source.fetchBackupByEmail(account, code)
        // A reply without a backup is an error, so the success handler always gets a mnemonic.
        return when (result) {
            is Result.Success -> result.data?.let { Result.Success(it) } ?: Result.Error(ApiException(-1))
            is Result.Error -> result
            is Result.Loading -> result
        }
    }
}
