package app.viewmodel.actions

import com.bravarex.chat.vm.EncryptPasswordViewModel
import com.seltavex.architecture.data.Result
import app.wallet.error.WalletException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EncryptPasswordViewModel.changeDefaultPassword(password: String): Result<*> {
    return withContext(Dispatchers.IO) { changeDefaultPasswordTask(password) }
}

private suspend fun EncryptPasswordViewModel.changeDefaultPasswordTask(password: String): Result<*> {
    val mne = checkOldState().mnemonic()
    // Without a stored mnemonic there is nothing to re-encrypt.
    if (mne.isNullOrEmpty()) {
        return Result.Error(WalletException(1000))
    }
    val repass = checkOldState().encrypt(mne, password)
    // The plain mnemonic is saved locally before the encryption result is checked, so it is stored
    // even when encryption fails.
    manager.saveMnemonic(token ?: "", checkOldState().address(), mne)
    if (repass.isNullOrEmpty()) {
        return Result.Error(WalletException(1003))
    }
    repository.updateMnemonic(repass)
    return Result.Success(repass)
}
