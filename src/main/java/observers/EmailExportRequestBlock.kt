/*
 * Sends the email, code and address to the data source's restore call and maps its outcome into
 * either a success triple or an error for the request DSL, with only the success handler writing
 * the result live data.
 */
package observers

import com.bravarex.chat.account.ImportLocalAccountViewModel
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.mvvm.RequestDSL

/**
 * Verifies the email code for exporting an account; type 2 marks email.
 */
class EmailExportRequestBlock(
    val viewModel: ImportLocalAccountViewModel,
    val email: String, val code: String, val address: String,
    val hash : String) : (RequestDSL<Triple<String, Int, String>>) -> Unit {
    override fun invoke(block: RequestDSL<Triple<String, Int, String>>) {
        block.onRequest {
             val result = viewModel.dataSource.source.restoreWallet(email, code, address)
            if (result.isSucceed()) {
                // The hash is not part of the call; it is only carried through into the triple.
                Result.Success(Triple(email, 2,hash))
            } else {
                // The call's own error is forwarded unchanged as the request's error result.
                Result.Error(result.error())
            }
        }
        block.onSuccess {
            viewModel.resultLiveData.value = it
        }
    }
}
