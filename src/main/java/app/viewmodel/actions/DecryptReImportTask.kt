/*
 * Decrypts the stored mnemonic with the entered password on the IO dispatcher, then re-imports it
 * through the backup view model without saving the password.
 */
package app.viewmodel.actions

import com.bravarex.chat.R
import com.bravarex.chat.vm.BackupViewModel
import com.seltavex.architecture.data.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DecryptReImportTask(
    private val viewModel: BackupViewModel,
    private val password: String,
    private val enc: String,
) {
    suspend fun run() {
        viewModel.loading(true)
        val mnemonic = withContext(Dispatchers.IO) {
            MnemonicDecryptor(enc, password).decrypt()
        }
        // MnemonicDecryptor turns any exception into null, so a wrong password and malformed hex
        // both end here with the password error event.
        if (mnemonic == null) {
            viewModel.eventLiveData.value = Event(R.string.chat_tips_chat_pwd_error)
            viewModel.dismiss()
            return
        }
        val result = viewModel.reImportMnemonic(mnemonic, password, false)
        if (result) {
            viewModel.dismiss()
            // Event(0) is posted only after a successful re-import.
            viewModel.eventLiveData.value = Event(0)
        } else {
            viewModel.dismiss()
        }
    }
}
