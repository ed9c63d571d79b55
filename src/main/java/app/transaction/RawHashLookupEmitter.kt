/*
 * Same wrap-and-forward stage as the transaction signer, but it calls signTxGroup with rawHash
 * first and the payload last. Successful Results are replaced by the signed value or an error, and
 * other Results reach upstream unchanged.
 */
package app.transaction

import com.seltavex.architecture.data.Result
import com.seltavex.architecture.exception.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * 签名交易组
 * @param upstream 上游发射器
 * @param source 交易源
 * @param rawHash 签名用的私钥
 */
class RawHashLookupEmitter (
    private val upstream: FlowCollector<Any?>,
    private val source: TransactionSource,
    private val rawHash: String,
) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        var result = value
        if ((value as Result<*>).isSucceed()) {
            val data = value.data() as String
            result = withContext(Dispatchers.IO) {
                return@withContext try {
                    // 签名交易
                    val pair = source.signer.signTxGroup(rawHash, 0, data)
                    Result.Success(pair)
                } catch (e: Exception) {
                    // String concatenation turns a null message into text, so an exception without
                    // a message gives "签名失败:null" instead of failing here.
                    Result.Error(ApiException("签名失败:" + e.message))
                }
            }
        }
        upstream.emit(result)
    }
}
