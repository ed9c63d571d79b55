/*
 * Checks a wallet password on the IO dispatcher and returns the wallet's mnemonic wrapped in an
 * Event on success, or a Result.Error carrying ApiException(-1) when the password check fails.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.SecuritySettingViewModel
import com.seltavex.architecture.data.Event
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.exception.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SecuritySettingMnemonicCoroutine(
    private val model: SecuritySettingViewModel,
    private val password: String,
    private val walletId: Long
) : suspend (CoroutineScope) -> Result<Event<String>> {

    /**
     * The scope argument is unused, so both entry points run the same check.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Event<String>> = invoke()

    suspend operator fun invoke(): Result<Event<String>> = withContext(Dispatchers.IO) {
        if (model.walletManager().checkPassword(password, walletId)) {
            // A null mnemonic is replaced by an empty string, so the success result always carries
            // a String.
            Result.Success(Event(model.walletManager().getMnemonic(password) ?: ""))
        } else {
            Result.Error(ApiException(-1))
        }
    }
}
