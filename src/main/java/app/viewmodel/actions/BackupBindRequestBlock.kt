/*
 * Builds a request from the model, bind type, account and code that imports the account through an
 * ImportAccountDefinition.
 */
package app.viewmodel.actions

import androidx.lifecycle.MutableLiveData
import com.bravarex.chat.vm.BackupViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class BackupBindRequestBlock(
    private val model: BackupViewModel,
    private val bindType: Int,
    private val account: String,
    private val code: String
) : (RequestDSL<Any>) -> Unit {
    override fun invoke(dsl: RequestDSL<Any>) {
        dsl.onRequest(ImportAccountDefinition(model, bindType, account, code))
        dsl.onSuccess {
            // Only after a successful import does the model get a TransferSelectDefinition
            // listener and the account as its new state value.
            model.addStateListener(TransferSelectDefinition(bindType, account))
            (model.stateLiveData as MutableLiveData<String>).value = account
        }
    }
}
