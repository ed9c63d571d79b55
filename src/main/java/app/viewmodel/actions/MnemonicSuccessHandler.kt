/*
 * Publishes the mnemonic from a successful backup fetch by setting it as the value of the view
 * model's loadingLiveData.
 */
package app.viewmodel.actions

import com.bravarex.chat.core.data.bean.BackupMnemonic
import com.bravarex.chat.vm.BackupViewModel

internal class MnemonicSuccessHandler(
    private val model: BackupViewModel
) : (BackupMnemonic) -> Unit {
    override fun invoke(mnemonic: BackupMnemonic) {
        model.loadingLiveData.value = mnemonic
    }
}
