/*
 * Implements TransactionApi by passing each request unchanged to RawTransactionService.
 * createTransactionHex goes to submitRawTransaction and broadcastTransaction goes to
 * submitTransaction, both POSTing a ContractRequest under the WALLET Domain-Name header.
 */
package app.wallet.explorer

import app.contract.ContractRequest
import app.contract.ContractResponse
import com.bravarex.chat.core.data.bean.TransactionResult
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * TransactionApi实现
 */
class WalletApiAdapter(private val api: RawTransactionService) : app.transaction.TransactionApi {
    override suspend fun createTransactionHex(request: ContractRequest): ContractResponse<String?> {
        return api.submitRawTransaction(request)
    }

    override suspend fun broadcastTransaction(request: ContractRequest): ContractResponse<TransactionResult?> {
        return api.submitTransaction(request)
    }

    interface RawTransactionService {
        /**
         * The relative path "." resolves to the base URL itself and keeps any path it has, unlike
         * the "/" used in WalletApi.
         */
        @POST(".")
        @Headers("Domain-Name: WALLET")
        suspend fun submitTransaction(@Body body: ContractRequest): ContractResponse<TransactionResult?>

        @POST(".")
        @Headers("Domain-Name: WALLET")
        suspend fun submitRawTransaction(@Body body: ContractRequest): ContractResponse<String?>
    }
}
