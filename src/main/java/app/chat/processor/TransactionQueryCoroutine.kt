/*
 * Looks up a transfer's details through walletService under RetryHelper. It then writes the
 * amount, the status and an invalid flag into the message content, publishes an UPDATE_CONTENT
 * option and stores the message.
 */
package app.chat.processor

import app.chat.logic.MessageSubscription
import com.bravarex.chat.core.data.bean.Option
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.toMessagePO
import com.seltavex.architecture.data.Result
import util.QueryFailedException
import util.RetryHelper
import transaction.TransactionDetail

internal suspend fun DatabaseProcessor.queryTransaction(message: ChatMessage, from: String, target: String) {
    val content = message.msg

    //查询交易状态，由RetryHelper按条件重试
    val result = RetryHelper.retry(predicate = { tx: TransactionDetail -> tx.status != "0" }) {
        // A missing wallet service or a null transfer result becomes
        // Result.Error(QueryFailedException); chain, platform, txHash and txSymbol must be
        // non-null or the block throws.
        walletService.value?.transfer(content.chain!!,
                content.platform!!,
                content.txHash!!,
                content.txSymbol!!)
                ?.let {
                    try {
                        Result.Success(it.getOrThrow())
                    } catch (e: Exception) {
                        Result.Error(e)
                    }
                }
                ?: Result.Error(QueryFailedException("交易查询失败"))
    }.dataOrNull()

    // Nothing changes when the retried query ends without data. txInvalid is true unless the
    // transaction's from and to match the given parties, e.g. from "a" to "c" against target "b"
    // marks it invalid.
    if (result != null) {
        //设置金额
        content.txAmount = result.amount
        //设置交易状态
        content.txStatus = result.status
        //交易双方与消息不一致则标记为无效
        content.txInvalid = !(result.from == from && result.to == target)
        //通知消息内容更新
        MessageSubscription.instance.sendOption(Option.UPDATE_CONTENT, message)
        //更新数据库
        database.messageDao().insertMessage(message.toMessagePO())
    }
}
