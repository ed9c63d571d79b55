/*
 * One stage of a flow chain: each emitted Result that succeeded has its String payload signed
 * through source.signer on the IO dispatcher, and the signed value or a signing error goes on to
 * upstream. Failed Results go on unchanged.
 */
package app.transaction

import com.seltavex.architecture.data.Result
import com.seltavex.architecture.exception.ApiException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * 签名原始交易
 * @param upstream 上游发射器
 * @param source 交易源
 * @param rawHash 签名用的私钥
 * @param holder 外部传入的长整型引用
 */
class RawHashEmitter (
    private val upstream: FlowCollector<Any?>,
    private val source: TransactionSource,
    private val rawHash: String,
    private val holder: Ref.LongRef,
) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        var result = value
        // The cast throws ClassCastException for any value that is not a Result, so only Result
        // values may be emitted into this collector.
        if ((value as Result<*>).isSucceed()) {
            val data = value.data() as String
            val preeCount = holder.element
            result = withContext(Dispatchers.IO) {
                return@withContext try {
                    // 签名交易
                    val pair = source.signer.signTransactionGroup(2, data, rawHash, 0)
                    Result.Success(pair)
                } catch (e: Exception) {
                    Result.Error(ApiException("签名失败:" + e.message))
                }
            }
        }
        upstream.emit(result)
    }
}
