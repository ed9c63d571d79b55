package app.transaction

import com.seltavex.architecture.data.Result
import com.seltavex.architecture.ext.handleException
import kotlinx.coroutines.CoroutineScope

/**
 * Signs [rawHex] with [privateKey] through the source's chain client, as a coroutine block (run on
 * the IO dispatcher by its collector). The result is the signed hex; a failure becomes an error.
 */
class SignRawTxSuspend(
    private val source: TransactionSource,
    private val rawHex: String,
    private val privateKey: String,
) : suspend (CoroutineScope) -> Result<*> {

    override suspend fun invoke(scope: CoroutineScope): Result<*> = try {
        Result.Success(source.signer.signTransaction(rawHex, privateKey, 0))
    } catch (e: Exception) {
        Result.Error(handleException(e))
    }
}
