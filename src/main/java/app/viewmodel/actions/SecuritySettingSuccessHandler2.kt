/*
 * Success callback that forwards the response event unchanged to loadingLiveData, which it casts
 * to MutableLiveData in order to assign it.
 */
package app.viewmodel.actions

import androidx.lifecycle.MutableLiveData
import com.bravarex.chat.vm.SecuritySettingViewModel
import com.seltavex.architecture.data.Event

class SecuritySettingSuccessHandler2(private val viewModel: SecuritySettingViewModel) : (Event<Any>) -> Unit {
    override fun invoke(response: Event<Any>) {
        (viewModel.loadingLiveData as MutableLiveData<Event<Any>>).value = response
    }
}
