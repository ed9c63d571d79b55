package app.viewmodel.actions

import app.wallet.error.WalletException
import com.bravarex.chat.vm.EncryptPasswordViewModel
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.exception.ApiException

class ChangePasswordInnerCoroutine(
    private val viewModel: EncryptPasswordViewModel,
    private val oldPassword: String,
    private val password: String,
    private val passwordAgain: String
) {
    suspend operator fun invoke(): Result<*> {
        if (!viewModel.verifyAndUpdatePassword(oldPassword, password, passwordAgain)) {
            // A failed check returns before any key is derived or stored.
            return Result.Error(ApiException(-1))
        }

        val oldKey: String? = viewModel.serverInfo.deriveKey(oldPassword)
        // A null or empty key stops here, before encryption or the stored-password update.
        if (oldKey.isNullOrEmpty()) {
            return Result.Error(WalletException(1000))
        }

        val encryptedPassword: String? = viewModel.serverInfo.encrypt(oldKey, password)

        // The stored key is updated before the encrypted password is checked
        viewModel.manager.updatePassword(viewModel.token ?: "", viewModel.serverInfo.salt(), oldKey)
        if (encryptedPassword.isNullOrEmpty()) {
            return Result.Error(WalletException(1003))
        }
        // Reached only with a non-empty encrypted password; the repository's Result is returned
        // unchanged.
        return viewModel.repository.deleteWallet(encryptedPassword)
    }
}
