/*
 * Fits the password change to the suspend (CoroutineScope) -> Result<Any> shape, ignoring the
 * scope and running ChangePasswordInnerCoroutine on Dispatchers.IO.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.EncryptPasswordViewModel
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangePasswordCoroutine(
    private val viewModel: EncryptPasswordViewModel,
    private val oldPassword: String,
    private val password: String,
    private val passwordAgain: String
) : suspend (CoroutineScope) -> Result<Any> {

    /**
     * The cast only widens Result<*> to Result<Any>.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Result<Any> = invoke() as Result<Any>

    suspend operator fun invoke(): Result<*> {
        // Running on IO keeps the password check, mnemonic encryption and repository update off
        // the calling thread.
        return withContext(Dispatchers.IO) {
            ChangePasswordInnerCoroutine(viewModel, oldPassword, password, passwordAgain).invoke()
        }
    }
}
