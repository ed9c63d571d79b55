/*
 * Publishes the Event that holds the private key by setting it as the value of the view model's
 * errorLiveData.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.SecuritySettingViewModel
import com.seltavex.architecture.data.Event

internal class PrivateKeySuccessHandler(
    private val model: SecuritySettingViewModel
) : (Event<String>) -> Unit {
    override fun invoke(event: Event<String>) {
        model.errorLiveData.value = event
    }
}
