package app.transaction

import app.contract.ContractRequest
import app.contract.ContractResponse
import app.contract.apiCall2
import app.session.data.ServerConfig
import com.bravarex.chat.core.data.bean.TransactionResult
import com.google.gson.Gson
import com.google.gson.JsonObject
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

    /** Reads the JSON the chain library returns (decoded transactions). */
    val gson: Lazy<Gson> = lazy { Gson() }

    /**
     * Joins two unsigned transactions into one group that pays [fee]; the result is the group's
     * unsigned hex.
     */
    suspend fun createTx(tx1: String, tx2: String, fee: Long): Result<String> = try {
        Result.Success(withContext(Dispatchers.IO) { signer.creatTxGroup(tx1, tx2, fee) })
    } catch (e: Exception) {
        Result.Error(handleException(e))
    }

    /**
     * The transaction [hash] as the chain reports it (Chain33.QueryTransaction). Its status is
     * "1" when the receipt says executed (type 2), else "2"; a hash the chain does not know yet
     * gives an error, so pollers ask again.
     */
    suspend fun queryTransaction(hash: String): Result<TransactionResult> {
        val answer = apiCall2 {
            api.service.queryTransaction(ContractRequest.create("Chain33.QueryTransaction", mapOf("hash" to hash)))
        }
        if (!answer.isSucceed()) return Result.Error(answer.error())
        val detail = answer.data() ?: return Result.Error(Exception("transaction $hash not found"))
        val receiptType = detail.getAsJsonObject("receipt")?.get("ty")?.asInt ?: 0
        return Result.Success(
            TransactionResult(
                hash = hash,
                status = if (receiptType == 2) "1" else "2",
                height = detail.get("height")?.asLong ?: 0,
                blockTime = detail.get("blockTime")?.asLong ?: 0,
                from = detail.get("fromAddr")?.asString,
            )
        )
    }

    /** One look at the transaction [hash] while waiting for it to execute. */
    suspend fun awaitTransaction(hash: String): Result<TransactionResult> = queryTransaction(hash)

    /** The chain node's JSON-RPC endpoint (the contract domain). */
    interface ChainService {
        @Headers("Domain-Name: CONTRACT")
        @POST(".")
        suspend fun sendTransaction(@Body request: ContractRequest): ContractResponse<String>

        @Headers("Domain-Name: CONTRACT")
        @POST(".")
        suspend fun queryTransaction(@Body request: ContractRequest): ContractResponse<JsonObject?>
    }

    class ApiClientAdapter(val service: ChainService)
}
