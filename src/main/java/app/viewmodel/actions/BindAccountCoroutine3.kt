/*
 * Runs the bind request for an account and verification code against the current server's address,
 * choosing the phone or email repository call by bind type, and returns the reply as a
 * Result<Any>.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.EncryptPasswordViewModel
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.CoroutineScope

internal class BindAccountCoroutine3(
    private val model: EncryptPasswordViewModel,
    private val bindType: Int,
    private val account: String,
    private val code: String
) : suspend (CoroutineScope) -> Result<Any> {
    /**
     * The unchecked cast only widens the result's type parameter to Any.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Result<Any> {
        val server = model.getServerInfo().address
        // bindType 1 binds the phone; any other value binds the email.
        return (if (bindType == 1) {
            model.repository.phoneExport(account, code, server)
        } else {
            model.repository.emailExport(account, code, server)
        }) as Result<Any>
    }
}
