package app.viewmodel.actions

import com.bravarex.chat.vm.BackupViewModel

class BindAccountCoroutine(
    private val model: BackupViewModel,
    private val bindType: Int,
    private val account: String,
    private val code: String
) {
    /**
     * bindType 1 syncs the wallet and any other value verifies the backup; both use the server
     * address.
     */
    suspend operator fun invoke() = model.serverInfo.address.let {
        if (bindType == 1) {
            model.repository.syncWallet(account, code, it)
        } else {
            model.repository.verifyBackup(account, code, it)
        }
    }
}
