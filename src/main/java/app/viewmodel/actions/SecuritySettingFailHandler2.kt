/*
 * Failure callback that ignores the throwable and signals stateLiveData with an Event carrying
 * Unit.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.SecuritySettingViewModel
import com.seltavex.architecture.data.Event

class SecuritySettingFailHandler2(
    private val viewModel: SecuritySettingViewModel,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.stateLiveData.value = Event(Unit)
    }
}
