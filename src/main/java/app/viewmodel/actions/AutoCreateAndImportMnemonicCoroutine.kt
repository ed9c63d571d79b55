/*
 * Generates a new mnemonic, builds an HD wallet from it with the "BTY" argument on the IO
 * dispatcher, and logs the model in with the hex key pair at index 0 and that mnemonic, then posts
 * the account to serverLiveData.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.BackupViewModel
import com.seltavex.architecture.ext.bytes2Hex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import walletapi.Walletapi

class AutoCreateAndImportMnemonicCoroutine(
    private val model: BackupViewModel,
    private val account: String
) {
    suspend operator fun invoke() {
        model.loading(true)
        val mnemonic = try {
            Walletapi.newMnemonicString(1, 160)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: ""

        val hdWallet = withContext(Dispatchers.IO) {
            try {
                Walletapi.newWalletFromMnemonic_v2("BTY", mnemonic)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        // A null wallet stops the flow before any login and posts null instead of the account.
        if (hdWallet == null) {
            model.dismiss()
            model.serverLiveData.value = null
            return
        }
        val pub = bytes2Hex(hdWallet.newKeyPub(0))
        val priv = bytes2Hex(hdWallet.newKeyPriv(0))
        model.loginByAccount("", pub, priv, mnemonic, "")
        model.dismiss()
        model.serverLiveData.value = account
    }
}
