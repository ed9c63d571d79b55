/*
 * Publishes the send-code reply, which may be Unit, through the view model's progressLiveData.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.BackupViewModel

internal class SendCodeSuccessHandler(
    private val model: BackupViewModel
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        model.progressLiveData.value = it
    }
}
