/*
 * Turns a successful Result holding a raw transaction list into a lookup. The list is decoded on
 * the IO dispatcher, and the first item whose txHash matches rawHash has its originalHash stored
 * in holder, which the caller reads after collection. A list that fails to decode, or yields no
 * match, reaches upstream as an error.
 */
package app.transaction

import app.storage.RedPacketStringUtil
import com.seltavex.architecture.data.Result
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * 查询与rawHash匹配的原始交易hash
 * @param upstream 上游发射器
 * @param source 交易源
 * @param rawHash 用于匹配的交易hash
 * @param holder 用来记录查询结果
 */
class RawHashQueryEmitter (
    private val upstream: FlowCollector<Any?>,
    private val source: TransactionSource,
    private val rawHash: String,
    private val holder: Ref.ObjectRef<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        var data = value as Result<*>
        if (data.isSucceed()) {
            val list = data.data() as String

            val decoded: Result<*> = withContext(Dispatchers.IO) {
                return@withContext decodeRawTransaction(list, source)
            }

            // Regex.matches needs the whole txHash to fit the pattern, and the equality check
            // still catches an exact hash.
            if (decoded.isSucceed()) {
                // 根据rawHash生成正则表达式
                val pattern = RedPacketStringUtil.buildPattern(rawHash)
                // 创建正则匹配器
                val regex = pattern.toRegex()
                val response = decoded.data() as TransactionSource.TxListResponse
                val txList = response.items
                // 遍历数据,查找匹配的数据
                for (item in txList) {
                    // 匹配到则记录原始交易hash
                    if (regex.matches(item.txHash) || item.txHash == rawHash) {
                        holder.element = item.originalHash
                        break // 终止循环
                    }
                }

                // holder must already hold a CharSequence, such as an empty string, before emit
                // runs, because a null element makes this cast throw. The empty check only reports
                // a missing match if holder starts out empty.
                if ((holder.element as CharSequence).isEmpty()) {
                    data = Result.Error(Exception("查询失败，原始交易hash为空"))
                }
            } else {
                data = Result.Error(decoded.error())
            }
        }
        upstream.emit(data)
    }
}
