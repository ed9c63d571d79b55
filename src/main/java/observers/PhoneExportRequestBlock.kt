/*
 * Sends the phone, code and address to the data source's modify call and maps its outcome into
 * either a success triple or an error for the request DSL, with only the success handler writing
 * the result live data.
 */
package observers

import com.bravarex.chat.account.ImportLocalAccountViewModel
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.mvvm.RequestDSL

/**
 * Verifies the phone code for exporting an account; type 1 marks phone.
 */
class PhoneExportRequestBlock(
    val viewModel: ImportLocalAccountViewModel,
    val phone: String, val code: String, val address: String,
    val hash : String) : (RequestDSL<Triple<String, Int, String>>) -> Unit {
    override fun invoke(block: RequestDSL<Triple<String, Int, String>>) {
        block.onRequest {
             val result = viewModel.dataSource.source.modifyWallet(phone, code, address)
            if (result.isSucceed()) {
                // The hash is not part of the call; it is only carried through into the triple.
                Result.Success(Triple(phone, 1,hash))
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
