/*
 * Asks the repository to send a verification code for the given transfer mode to a phone when
 * loginType is 1 or to an email for any other loginType, and returns the reply as a Result<Any>.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.BackupViewModel
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.CoroutineScope
import transfer.TransferMode

internal class SendCodeCoroutine(
    private val loginType: Int,
    private val model: BackupViewModel,
    private val account: String,
    private val codeType: TransferMode
) : suspend (CoroutineScope) -> Result<Any> {
    /**
     * For example, Success(null) comes back as Success(Unit), while an Error is returned
     * unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Any> {
        val result = if (loginType == 1) model.repository.sendPhoneCodeV2(account, codeType) else model.repository.sendEmailCodeV2(
            account,
            codeType
        )
        // A reply without data still means the code was sent.
        return if (result is Result.Success) Result.Success(result.data ?: Unit) else result as Result<Any>
    }
}
