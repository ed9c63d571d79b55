/*
 * Sends an account and its code to the backup data source, tagged with the current server's id,
 * and returns that call's result unchanged.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.BackupViewModel
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.CoroutineScope

class BindAccountCoroutine2(
    private val model: BackupViewModel,
    private val bindType: Int,
    private val account: String,
    private val code: String
) : suspend CoroutineScope.() -> Result<*> {
    override suspend fun invoke(scope: CoroutineScope): Result<*> {
        val serverId = model.getServerInfo().id
        // Bind type 1 goes to updateWallet, and every other value, including 0, goes to
        // backupWallet.
        return if (bindType == 1) {
            model.repository.source.updateWallet(account, code, serverId)
        } else {
            model.repository.source.backupWallet(account, code, serverId)
        }
    }
}
