/*
 * Acts as a flow step: a successful upstream Result is replaced by source.queryTxList applied to
 * its String data. Failures pass unchanged to the wrapped collector.
 */
package app.transaction

import com.seltavex.architecture.data.Result
import kotlinx.coroutines.flow.FlowCollector

class HandleInnerMapCollector(
    private val upstream: FlowCollector<*>,
    private val source: TransactionSource
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        var result = value
        if (result.isSucceed()) {
            result = source.queryTxList(result.data() as String?)
        }
        (upstream as FlowCollector<Result<*>>).emit(result)
    }
}
