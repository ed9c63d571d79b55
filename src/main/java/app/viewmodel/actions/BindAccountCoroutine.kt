/*
 * Runs the export request that binds an account, choosing the phone or email repository call and
 * passing the account, code and the model's current server address.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.BackupViewModel
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.CoroutineScope

class BindAccountCoroutine(
    private val model: BackupViewModel,
    private val bindType: Int,
    private val account: String,
    private val code: String
) : suspend (CoroutineScope) -> Result<Any> {

    /**
     * Lets the object serve as a suspend lambda on a scope; the scope is ignored and the result is
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Result<Any> = invoke() as Result<Any>

    /**
     * bindType 1 binds the phone and any other value the email; both use the server
     * address.
     */
    suspend operator fun invoke() = model.getServerInfo().address.let {
        if (bindType == 1) {
            model.repository.phoneExport(account, code, it)
        } else {
            model.repository.emailExport(account, code, it)
        }
    }
}
