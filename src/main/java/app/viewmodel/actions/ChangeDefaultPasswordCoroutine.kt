package app.viewmodel.actions

import com.bravarex.chat.vm.EncryptPasswordViewModel
import com.seltavex.architecture.data.Result
import app.wallet.error.WalletException
import com.bravarex.chat.core.session.NO_PASSWORD_KEY
import com.bravarex.wallet.sdk.BWallet
import com.bravarex.wallet.sdk.alpha.MnemonicWallet
import com.bravarex.wallet.sdk.alpha.changeWalletPassword
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EncryptPasswordViewModel.changeDefaultPassword(password: String): Result<String> {
    return withContext(Dispatchers.IO) { changeDefaultPasswordTask(password) }
}

private suspend fun EncryptPasswordViewModel.changeDefaultPasswordTask(password: String): Result<String> {
    val config = loginDelegate.getServerInfo()
    val mne = manager.mnemonicOf(config.address)
    // Without a stored mnemonic there is nothing to re-encrypt.
    if (mne.isNullOrEmpty()) {
        return Result.Error(WalletException(1000))
    }
    // The mnemonic encrypted under the new password is saved locally before the encryption result
    // is checked, so it is stored even when encryption gives nothing.
    config.encryptMnemonic(mne, password)
    // the wallet, locked with no password of its own yet, is locked with this one as well
    BWallet.get().currentWallet?.let { MnemonicWallet(it).changeWalletPassword(password, NO_PASSWORD_KEY) }
    val repass = config.encryptedMnemonic
    if (repass.isEmpty()) {
        return Result.Error(WalletException(1003))
    }
    val update = repository.updateMnemonic(repass)
    if (update is Result.Error) {
        return update
    }
    return Result.Success(repass)
}
