/*
 * Forwards each Result to upstream, swapping a successful String payload for the result of
 * source.queryRawHash, as the map stage does; failed Results pass through as they are.
 */
package app.transaction

import com.seltavex.architecture.data.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * 成功的结果交给 queryRawHash 处理
 * @param upstream 上游发射器
 * @param source 交易源
 */
class RawHashSignEmitter (
    private val upstream: FlowCollector<Any?>,
    private val source: TransactionSource,
) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        var result = value
        if ((value as Result<*>).isSucceed()) {
            val data = value.data() as String
            result = source.queryRawHash(data)
        }
        upstream.emit(result)
    }
}
