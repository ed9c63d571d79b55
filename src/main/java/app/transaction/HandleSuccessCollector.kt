/*
 * Acts as a flow step: it hands a successful Result's raw transaction hex, together with txId, to
 * SignRawTxSuspend running on Dispatchers.IO. It then emits whatever Result that block returns.
 */
package app.transaction

import com.seltavex.architecture.data.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class HandleSuccessCollector(
    private val upstream: FlowCollector<*>,
    private val source: TransactionSource,
    private val txId: String,
    private val feeRef: Ref.LongRef
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        var result: Result<*> = value
        result = if (result.isSucceed()) {
            val rawHex = result.data() as String
            withContext(Dispatchers.IO, SignRawTxSuspend(source, rawHex, txId))
        } else {
            // A failure is rewrapped as a new Result.Error carrying the same error, rather than
            // forwarding the original object.
            Result.Error(result.error())
        }
        (upstream as FlowCollector<Result<*>>).emit(result)
    }
}
