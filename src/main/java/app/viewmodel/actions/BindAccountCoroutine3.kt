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
    override suspend fun invoke(scope: CoroutineScope): Result<Any> {
        // The server address is read once and passed to whichever call runs.
        val server = model.getServerInfo().address
        // bindType 1 syncs the wallet; any other value verifies the backup.
        return if (bindType == 1) {
            model.repository.syncWallet(account, code, server)
        } else {
            model.repository.verifyBackup(account, code, server)
        }
    }
}
