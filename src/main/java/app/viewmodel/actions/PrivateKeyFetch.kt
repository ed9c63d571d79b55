/*
 * Checks a wallet password and, only if it matches, reads the private key, running both on the IO
 * dispatcher. The outer invoke only switches context, while the inner class holds the work. A
 * match yields the key wrapped in an Event inside Result.Success; a mismatch yields
 * Result.Error(ApiException(-1)).
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.SecuritySettingViewModel
import com.seltavex.architecture.data.Event
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.exception.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PrivateKeyFetch(
    private val model: SecuritySettingViewModel,
    private val password: String,
    private val walletId: Long
) : suspend (CoroutineScope) -> Result<Event<String>> {
    /**
     * withContext suspends until the inner block finishes on the IO dispatcher and returns its
     * Result unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Event<String>> =
        withContext(Dispatchers.IO, PrivateKeyFetchInner(model, password, walletId))

    private class PrivateKeyFetchInner(
        private val model: SecuritySettingViewModel,
        private val password: String,
        private val walletId: Long
    ) : suspend (CoroutineScope) -> Result<Event<String>> {
        override suspend fun invoke(scope: CoroutineScope): Result<Event<String>> =
            if (model.walletManager().checkPassword(password, walletId)) {
                Result.Success(Event(model.walletManager().privateKey()))
            } else {
                Result.Error(ApiException(-1))
            }
    }
}
