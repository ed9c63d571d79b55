/*
 * Sets up a request that verifies a wallet password on the IO dispatcher, posting the success
 * Event to the status LiveData and an Event(Unit) to the state LiveData on failure.
 */
package app.viewmodel.actions

import androidx.lifecycle.MutableLiveData
import com.bravarex.chat.vm.SecuritySettingViewModel
import com.seltavex.architecture.data.Event
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.exception.ApiException
import com.seltavex.architecture.mvvm.RequestDSL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SecuritySettingRequestBlock(
    private val model: SecuritySettingViewModel,
    private val password: String,
    private val walletId: Long
) : (RequestDSL<Event<Boolean>>) -> Unit {
    override fun invoke(dsl: RequestDSL<Event<Boolean>>) {
        dsl.onRequest {
            withContext(Dispatchers.IO) {
                // A wrong password is reported as Result.Error with ApiException(-1) instead of a
                // thrown exception.
                if (model.walletManager().checkPassword(password, walletId)) Result.Success(Event(true)) else Result.Error(
                    ApiException(-1)
                )
            }
        }
        dsl.onSuccess {
            (model.statusLiveData as MutableLiveData<Event<Boolean>>).value = it
        }
        dsl.onFail {
            // The failure path assigns to stateLiveData directly, without the MutableLiveData cast
            // used for statusLiveData on success.
            model.stateLiveData.value = Event(Unit)
        }
    }
}
