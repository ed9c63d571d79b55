/*
 * Builds the account list shown for import from every local account whose address differs from the
 * current one, then posts that list to the view model's live data on success.
 */
package observers

import com.bravarex.chat.account.ImportLocalAccountViewModel
import com.bravarex.chat.core.data.po.LocalAccount
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.mvvm.RequestDSL

/**
 * Loads the local accounts other than the current one.
 */
class AccountListRequestBlock(
    val viewModel: ImportLocalAccountViewModel
) : (RequestDSL<List<LocalAccount>>) -> Unit {
    override fun invoke(block: RequestDSL<List<LocalAccount>>) {
        block.onRequest {
            // The filter lambda drops the current address's account; the list is wrapped as a
            // success here, so no error result is built.
            Result.Success(viewModel.loginRepository.getAccountList { it.address != viewModel.accountManager.currentAddress() })
        }
        block.onSuccess { viewModel.accountListLiveData.value = it }
    }
}
