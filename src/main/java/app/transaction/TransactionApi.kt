/*
 * Two suspend calls that take a ContractRequest: one answers nullable transaction hex and the
 * other a nullable TransactionResult, each wrapped in ContractResponse.
 */
package app.transaction

import app.contract.ContractRequest
import app.contract.ContractResponse
import com.bravarex.chat.core.data.bean.TransactionResult

interface TransactionApi {
    suspend fun createTransactionHex(request: ContractRequest): ContractResponse<String?>
    suspend fun broadcastTransaction(request: ContractRequest): ContractResponse<TransactionResult?>
}
