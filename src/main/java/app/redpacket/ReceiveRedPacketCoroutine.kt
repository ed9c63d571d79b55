/*
 * Receives a chat red packet by chaining flow stages: it loads the packet info, claims it,
 * withdraws the claimed amount to the wallet, then marks the message as opened and stores it. Each
 * stage is a Flow that wraps its upstream and re-emits through a mapping collector, so all the
 * network work runs inside the final collect call. Progress is reported through progressLiveData,
 * going 1 to 5 across the stages and ending at 6 on either success or failure. Any failure in a
 * stage is thrown rather than emitted, so the catch block is the single error path.
 */
package app.redpacket

import androidx.lifecycle.LiveData
import app.chat.logic.MessageSubscription
import app.storage.RedPacketStringUtil
import com.bravarex.chat.core.data.bean.Option
import com.bravarex.chat.core.data.bean.TransactionResult
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.toMessagePO
import com.bravarex.chat.redpacket.data.bean.ReceiveRedPacketParams
import com.bravarex.chat.redpacket.data.bean.RedPacketInfo
import com.bravarex.chat.redpacket.data.bean.isExpired
import com.bravarex.chat.redpacket.ui.RedPacketViewModel
import com.seltavex.architecture.data.Result
import exception.RedPacketDataException
import exception.RedPacketOpenedException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import util.RetryHelper

class ReceiveRedPacketCoroutine(
    private val model: RedPacketViewModel,
    private val message: ChatMessage,
    private val params: ReceiveRedPacketParams
) {

    suspend operator fun invoke() {
        // LiveData.value may only be set on the main thread, and no flowOn is used, so invoke must
        // be called from a main-thread coroutine for this and every later progress update.
        model.progressLiveData.value = 1
        flow<Result<RedPacketInfo>> {
            //时间差小于10秒为假包
            if (System.currentTimeMillis() - message.datetime < 10000) {
                // A message less than 10 seconds old skips the network lookup; for example, a
                // datetime 3000 ms ago gives 3000 < 10000, so FAKE_PACKET is emitted instead.
                emit(Result.Success(RedPacketInfo.FAKE_PACKET))
            } else {
                //获取红包信息
                emit(model.repository.getRedPacketInfo(params.packetId))
            }
        }
            //合法性验证和调用领取红包
            .let { ReceiveRedPacketFlow(it, model, params) }
            //提取红包到钱包
            .let { WithdrawRedPacketFlow(it, model, params, message) }
            //转换领取结果
            .let { ReceiveResultFlow(it, message, model) }
            .catch {
                // catch only sees exceptions from the stages above it, so a failure inside
                // ReceiveResultCollector would not reach this block.
                model.progressLiveData.value = 6
                if (it is RedPacketOpenedException) {
                    // Code 5 is the already-received case thrown by ReceiveRedPacketMapCollector;
                    // the message is marked opened and saved, the same as on the success path, so
                    // the UI stops offering a packet that was already taken.
                    if (it.code == 5) {
                        message.msg.state = 5
                        MessageSubscription.sendOption(Option.UPDATE_CONTENT, message)
                        //将最新的消息保存到数据库
                        model.database.messageDao().insertMessage(message.toMessagePO())
                    }
                }
                model.failureLiveData.value = it
            }
            //全局进度圈
            .collect(ReceiveResultCollector(model, params))
    }

    /**
     * Turns packet info into the result of a confirmed claim transaction, or throws a
     * RedPacketOpenedException whose code says why the packet cannot be claimed.
     */
    private class ReceiveRedPacketFlow(
        private val upstream: Flow<Result<RedPacketInfo>>,
        private val model: RedPacketViewModel,
        private val params: ReceiveRedPacketParams
    ) : Flow<Result<TransactionResult>> {

        override suspend fun collect(collector: FlowCollector<Result<TransactionResult>>) {
            upstream.collect(
                ReceiveRedPacketMapCollector(
                    collector,
                    model,
                    params
                )
            )
        }

        private class ReceiveRedPacketMapCollector(
            private val collector: FlowCollector<Result<TransactionResult>>,
            private val model: RedPacketViewModel,
            private val params: ReceiveRedPacketParams
        ) : FlowCollector<Result<RedPacketInfo>> {

            override suspend fun emit(value: Result<RedPacketInfo>) {
                if (value.isSucceed()) {
                    val info = value.data()
                    // The current account's address, or an empty string if there is no current
                    // account.
                    val userId = model.delegate.current.value?.address ?: ""
                    //获取红包领取情况
                    val receiveRecord = model.repository.getReceiveRecord(userId, params.packetId)
                    //如果有领取记录，那么表示已领取
                    if (receiveRecord.isSucceed() && !receiveRecord.data().isEmpty()) {
                        throw RedPacketOpenedException(5, "红包已领取")
                    }
                    //本地判断红包是否已经过期
                    if (info.isExpired()) {
                        throw RedPacketOpenedException(4, "红包已过期")
                    }
                    when (info.status) {
                        //1 可领取红包
                        1 -> {
                            // Progress 2 is set just before the claim request, and 3 once the
                            // request is accepted and polling starts.
                            model.progressLiveData.value = 2
                            //领取红包
                            val tx = model.repository.receiveRedPacket(params)
                            if (tx.isSucceed()) {
                                model.progressLiveData.value = 3
                                //轮询交易执行结果
                                val execTx =
                                    RetryHelper.retry(2000, 800, 20, { tx: TransactionResult -> tx.isSuccess() }) {
                                        model.transaction.awaitTransaction(tx.data())
                                    }
                                collector.emit(execTx)
                            } else {
                                // A rejected claim rethrows the repository's own error, so the
                                // failure reaches the catch block unchanged.
                                throw tx.error()
                            }
                        }
                        //2 红包已领完
                        2 -> {
                            throw RedPacketOpenedException(
                                2,
                                "红包已领完"
                            )
                        }
                        //3 红包已退回
                        3 -> {
                            throw RedPacketOpenedException(3, "红包已退回")
                        }
                        else -> throw RedPacketOpenedException(info.status, "未知的红包状态")
                    }

                } else {
                    throw value.error()
                }
            }
        }
    }

    /**
     * Runs after a confirmed claim and moves the claimed amount from the packet contract into the
     * wallet.
     */
    private class WithdrawRedPacketFlow(
        private val upstream: Flow<Result<TransactionResult>>,
        private val model: RedPacketViewModel,
        private val params: ReceiveRedPacketParams,
        private val message: ChatMessage
    ) :
        Flow<Result<TransactionResult>> {

        override suspend fun collect(collector: FlowCollector<Result<TransactionResult>>) {
            upstream.collect(WithdrawMapCollector(collector, model, params,message))
        }

        /**
         * 领取成功后，将红包提取到钱包
         */
        private class WithdrawMapCollector(
            private val collector: FlowCollector<Result<TransactionResult>>,
            private val model: RedPacketViewModel,
            private val params: ReceiveRedPacketParams,
            private val message: ChatMessage
        ) : FlowCollector<Result<TransactionResult>> {

            override suspend fun emit(value: Result<TransactionResult>) {
                if (value.isSucceed()) {
                    val tx = value.data()
                    val userId = model.delegate.current.value?.address ?: ""
                    //获取红包领取情况
                    val receiveRecord = model.repository.getReceiveRecord(userId, params.packetId)
                    if (!receiveRecord.isSucceed()) throw (
                        RedPacketDataException("红包记录查询失败")
                    )

                    val exec = message.msg.exec
                    val symbol = message.msg.symbol
                    // These checks run before progress 4 is set, so a message without exec or
                    // symbol fails before any withdraw request is made.
                    if (exec.isNullOrEmpty() || symbol.isNullOrEmpty()) {
                        throw RedPacketDataException("红包消息数据缺失，请让发送方重新发送或升级到最新版本")
                    }

                    model.progressLiveData.value = 4
                    val withDraw = model.repository.withDrawRedPacket(
                        exec,
                        RedPacketStringUtil.buildKey(
                            exec,
                            "redpacket"
                        ),
                        symbol,
                        receiveRecord.data().amount
                    )
                    //提取到钱包
                    if (withDraw.isSucceed()) {
                        model.progressLiveData.value = 5
                        // Unlike the claim poll, the third argument (20 there) is left out here,
                        // so the helper's default applies.
                        val execWithDraw = RetryHelper.retry(2000, 800, predicate = { tx: TransactionResult -> tx.isSuccess() }) {
                            model.transaction.awaitTransaction(withDraw.data())
                        }
                        collector.emit(execWithDraw)
                    } else {
                        throw withDraw.error()
                    }
                } else {
                    throw value.error()
                }
            }
        }
    }


    /**
     * Final mapping stage: a successful withdraw marks the message opened and hands on the view
     * model's result LiveData.
     */
    private class ReceiveResultFlow(
        private val upstream: Flow<Result<TransactionResult>>,
        private val message: ChatMessage,
        private val model: RedPacketViewModel
    ) :
        Flow<LiveData<RedPacketInfo>> {

        override suspend fun collect(collector: FlowCollector<LiveData<RedPacketInfo>>) {
            upstream.collect(ReceiveResultMapCollector(collector, message, model))
        }

        /**
         * 触发[ReceiveResultCollector]
         */
        private class ReceiveResultMapCollector
        constructor(
            private val collector: FlowCollector<LiveData<RedPacketInfo>>,
            private val message: ChatMessage,
            private val model: RedPacketViewModel
        ) :
            FlowCollector<Result<TransactionResult>> {

            override suspend fun emit(value: Result<TransactionResult>) {
                if (value.isSucceed()) {
                    val transactionResult = value.data()
                    message.msg.state = 5
                    MessageSubscription.sendOption(Option.UPDATE_CONTENT, message)
                    //将最新的消息保存到数据库
                    model.database.messageDao().insertMessage(message.toMessagePO())
                    // What is emitted is the view model's existing receiveResultLiveData, not a
                    // value built from the transaction.
                    collector.emit(model.receiveResultLiveData)
                } else {
                    // This point is reached only after the claim succeeded, so the message reports
                    // a withdraw failure.
                    throw RedPacketDataException("红包领取成功，未能提取到钱包：${value.error().message}")
                }
            }
        }
    }

    /**
     * Terminal collector that ends the progress at 6 and publishes the packet id; it runs only on
     * success, since failures go to the catch block instead.
     */
    private class ReceiveResultCollector
    constructor(
        private val model: RedPacketViewModel,
        private val params: ReceiveRedPacketParams
    ) :
        FlowCollector<LiveData<RedPacketInfo>> {

        override suspend fun emit(value: LiveData<RedPacketInfo>) {
            model.progressLiveData.value = 6
            model.packetIdLiveData.value = params.packetId
        }
    }
}
