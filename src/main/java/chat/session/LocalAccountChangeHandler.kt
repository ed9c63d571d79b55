/*
 * Wraps a new local account as a suspend function that, when invoked, passes it to the login
 * delegate's account repository; the scope argument is unused.
 */
package chat.session

import com.bravarex.chat.core.session.LoginDelegateImpl
import kotlinx.coroutines.CoroutineScope

class LocalAccountChangeHandler(
    private val manager: LoginDelegateImpl,
    private val newLocalAccount: UserInfo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.accountRepository.onLocalAccountChanged(newLocalAccount)
    }
}
