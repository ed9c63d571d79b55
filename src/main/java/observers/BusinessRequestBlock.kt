/*
 * Fetches the module state through the business view model and, on success, posts the returned
 * list to its list live data.
 */
package observers

import com.bravarex.chat.account.BusinessViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class BusinessRequestBlock(val viewModel: BusinessViewModel) : (RequestDSL<List<Any>>) -> Unit {
    override fun invoke(block: RequestDSL<List<Any>>) {
        block.onRequest { viewModel.fetchModuleState() }
        block.onSuccess { roomList -> viewModel.listLiveData.value = roomList }
    }
}
