/*
 * When the private-key request fails, sets a new Event(Unit) on stateLiveData and discards the
 * throwable.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.SecuritySettingViewModel
import com.seltavex.architecture.data.Event

internal class PrivateKeyFailHandler(
    private val model: SecuritySettingViewModel
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        model.stateLiveData.value = Event(Unit)
    }
}
