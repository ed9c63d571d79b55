package app.viewmodel.actions

import app.wallet.error.WalletException
import com.bravarex.chat.vm.EncryptPasswordViewModel
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.alpha.MnemonicWallet
import com.bravarex.wallet.sdk.alpha.changeWalletPassword
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.exception.ApiException

class ChangePasswordInnerCoroutine(
    private val viewModel: EncryptPasswordViewModel,
    private val oldPassword: String,
    private val password: String,
    private val passwordAgain: String
) {
    suspend operator fun invoke(): Result<*> {
        if (!EncryptPasswordViewModel.verifyAndUpdatePassword(viewModel, oldPassword, password, passwordAgain)) {
            // A failed check returns before any mnemonic is read or stored.
            return Result.Error(ApiException(-1))
        }

        val config = viewModel.getServerInfo()
        val mnemonic: String? = viewModel.manager.mnemonicOf(config.address)
        // A missing mnemonic stops here, before encryption or the stored-mnemonic update.
        if (mnemonic.isNullOrEmpty()) {
            return Result.Error(WalletException(1000))
        }

        // The locally stored mnemonic is re-encrypted under the new password before the result is
        // checked
        config.encryptMnemonic(mnemonic, password)
        // The wallet the old password was checked against is locked with the new one as well.
        BWallet.get().currentWallet?.let { MnemonicWallet(it).changeWalletPassword(password, oldPassword) }
        val encryptedMnemonic: String = config.encryptedMnemonic
        if (encryptedMnemonic.isEmpty()) {
            return Result.Error(WalletException(1003))
        }
        // Reached only with a non-empty encrypted mnemonic; the repository's Result is returned
        // unchanged.
        return viewModel.repository.updateMnemonic(encryptedMnemonic)
    }
}
