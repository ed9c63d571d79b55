/*
 * Acts as a flow step: it decodes a successful Result's transaction hex with source.signer and
 * parses the JSON into TransactionSource.TxListResponse. It then searches the entries for rawHash
 * and writes the matching txId into the shared hashRef. The id therefore reaches the caller
 * outside the emitted value, and the caller reads hashRef after collection. Failed inputs pass
 * through, while decode or lookup failures are emitted as Result.Error.
 */
package app.transaction

import app.storage.RedPacketStringUtil
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class HandleRawHashCollector(
    private val upstream: FlowCollector<*>,
    private val source: TransactionSource,
    private val rawHash: String,
    private val hashRef: Ref.ObjectRef<String?>
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        var result = value
        if (result.isSucceed()) {
            val txHex = result.data() as String
            // Decoding and JSON parsing run on Dispatchers.IO, and any Exception there becomes
            // Result.Error instead of escaping emit.
            val txListResult = withContext(Dispatchers.IO) {
                try {
                    // The decoder expects the hex without a leading "0x"/"0X".
                    val normalizedTxHex =
                        if (txHex.startsWith("0x") || txHex.startsWith("0X")) txHex.substring(2) else txHex
                    val json = source.signer.decodeTx(normalizedTxHex)
                    Result.Success(
                        source.gson.value.fromJson(
                            json,
                            TransactionSource.TxListResponse::class.java
                        )
                    )
                } catch (e: Exception) {
                    Result.Error(e)
                }
            }
            if (txListResult.isSucceed()) {
                val txList = txListResult.data() as TransactionSource.TxListResponse
                // RedPacketStringUtil.buildPattern turns rawHash into a regex; an entry also
                // counts as a match when its hash equals rawHash exactly.
                val hashPattern = RedPacketStringUtil.buildPattern(rawHash).toRegex()
                // Take the id of the first entry whose hash matches the requested raw hash.
                for (txInfo in txList.txList!!) {
                    if (hashPattern.matches(txInfo.hash!!) || txInfo.hash == rawHash) {
                        // On a match the original hex Result is still what gets emitted; only
                        // hashRef carries the found id.
                        hashRef.element = txInfo.txId
                        break
                    }
                }
                // When no entry matched, hashRef keeps the value the caller set; an empty id there
                // turns the result into an error.
                if (hashRef.element!!.isEmpty()) {
                    result = Result.Error(Exception("查询失败，原始交易hash为空"))
                }
            } else {
                // A decode failure replaces the original success with that error.
                result = Result.Error(txListResult.error())
            }
        }
        (upstream as FlowCollector<Result<*>>).emit(result)
    }
}
