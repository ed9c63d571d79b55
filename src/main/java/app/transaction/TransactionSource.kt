package app.transaction

import app.contract.ContractRequest
import app.contract.ContractResponse
import app.contract.apiCall2
import app.session.data.ServerConfig
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.ext.handleException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import walletapi.ChainClient

/**
 * Sends contract transactions to the chain: a contract call creates the raw transaction, [signer]
 * signs it with the logged-in account's private key (ServerConfig) and [api] submits it. The
 * result is the transaction hash.
 */
class TransactionSource(val api: ApiClientAdapter, val signer: ChainClient) {

    /**
     * [block] returns the unsigned transaction hex. A failed block is returned as it is; a
     * signing or sending failure becomes a Result.Error.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> execute(block: suspend () -> Result<T>): Result<T> {
        val raw = block()
        if (!raw.isSucceed()) return raw
        return try {
            val signed = withContext(Dispatchers.IO) {
                signer.signTransaction(raw.data() as String, ServerConfig.getInstance().privateKey, 0)
            }
            apiCall2 { api.service.sendTransaction(ContractRequest.create("Chain33.SendTransaction", mapOf("data" to signed))) } as Result<T>
        } catch (e: Exception) {
            Result.Error(handleException(e))
        }
    }

    /** Signs and sends the transaction [block] creates; the result is its hash. */
    suspend fun runInTransaction(block: suspend () -> Result<String>): Result<String> = execute(block)

    /**
     * A decoded transaction group: [txList] the hashes and ids of its transactions, [items] each
     * transaction's hash and the original hash it was built from.
     */
    class TxListResponse(val txList: List<TxInfo>?, val items: List<TxItem>) {
        class TxInfo(val hash: String?, val txId: String)
        class TxItem(val txHash: String, val originalHash: String)
    }

    /** The chain node's JSON-RPC endpoint (the contract domain). */
    interface ChainService {
        @Headers("Domain-Name: CONTRACT")
        @POST(".")
        suspend fun sendTransaction(@Body request: ContractRequest): ContractResponse<String>
    }

    class ApiClientAdapter(val service: ChainService)
}
