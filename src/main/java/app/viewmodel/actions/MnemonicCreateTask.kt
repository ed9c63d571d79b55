/*
 * Generates a new mnemonic, builds an HD wallet from it on the IO dispatcher and logs in with that
 * wallet's first key pair, then publishes the account, code and login type to the view model.
 * Because the class is a suspend (CoroutineScope) -> Unit, it can be handed over as a coroutine
 * block; invoke ignores the scope and calls run.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.BackupViewModel
import com.seltavex.architecture.ext.bytes2Hex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import mnemonic.MnemonicUtils
import walletapi.Walletapi

class MnemonicCreateTask(
    private val viewModel: BackupViewModel,
    private val account: String,
    private val code: String,
    private val loginType: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // the loading state is always dismissed, also on failure
        try {
            viewModel.loading(true)
            // A generation failure becomes null and is formatted as an empty string, so
            // HdWalletCreator then receives "".
            val mnemonic = try {
                Walletapi.newMnemonicString(
                    1,
                    160
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val mnemWithSpace = MnemonicUtils.formatWithSpace(mnemonic ?: "")
            val wallet = withContext(Dispatchers.IO) {
                HdWalletCreator(mnemWithSpace).create()
            }
            if (wallet == null) {
                viewModel.dismiss()
                viewModel.liveDataOf().value = "私钥创建失败"
                return
            }
            // Key index 0 supplies both hex-encoded keys passed to loginByAccount.
            val pub = wallet.newKeyPub(0).bytes2Hex()
            val priv = wallet.newKeyPriv(0).bytes2Hex()
            viewModel.loginByAccount(BackupViewModel.DEFAULT_WALLET_NAME, pub, priv, mnemWithSpace, "")
            viewModel.currentLiveData.value = Triple(account, code, loginType)
        } finally {
            viewModel.dismiss()
        }
    }
}
