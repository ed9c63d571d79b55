/*
 * Reads the "exists" entry of a response map, cast to Boolean, and posts it to the model's
 * send-code LiveData.
 */
package app.viewmodel.actions

import androidx.lifecycle.MutableLiveData
import com.bravarex.chat.vm.BackupViewModel

class BackupExistsHandler(private val model: BackupViewModel) : (Map<*, *>) -> Unit {
    override fun invoke(map: Map<*, *>) {
        (model.sendCodeLiveData as MutableLiveData<Boolean>).value = map["exists"] as Boolean
    }
}
