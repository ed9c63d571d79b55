/*
 * Has the same body as HandleMapCollector: a successful Result's String data is looked up under
 * ChatConstants.txKey via source.fetchByKey, and that Result is emitted instead.
 */
package app.transaction

import app.storage.ChatConstants
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.flow.FlowCollector

class HandleRawHashMapCollector(
    private val upstream: FlowCollector<*>,
    private val source: TransactionSource
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        var result = value
        if (result.isSucceed()) {
            // Success data must be a String or null, otherwise the cast throws before the lookup.
            result = source.fetchByKey<String?>(
                ChatConstants.txKey,
                result.data() as String?
            )
        }
        (upstream as FlowCollector<Result<*>>).emit(result)
    }
}
