/*
 * Drives the red-packet screens by running repository and transaction calls and publishing their
 * outcomes into LiveData fields that the screens observe. Sending builds a transfer and a packet
 * transaction, commits them together, polls until the chain reports success, then records a
 * message-to-packet mapping and sends a red-packet chat message to the target's first server
 * address. Progress, status and error values live in shared fields that are exposed again under
 * alias getters, so some aliases point at the same holder. Receiving stores the repository result
 * in a private holder.
 */
package com.bravarex.chat.redpacket.ui

import app.chat.codec.QueryKeyMapper
import androidx.lifecycle.MutableLiveData
import com.bravarex.chat.core.data.ChatDatabase
import com.bravarex.chat.core.data.bean.ChatTarget
import com.bravarex.chat.core.data.bean.TransactionResult
import com.bravarex.chat.core.data.bean.isGroup
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.po.MessageContent
import com.bravarex.chat.core.data.po.RedPacketMessage
import com.bravarex.chat.redpacket.data.RedPacketRepository
import com.bravarex.chat.redpacket.data.bean.ReceiveRedPacketParams
import com.bravarex.chat.redpacket.data.bean.RedPacketInfo
import com.bravarex.chat.redpacket.data.bean.SendRedPacketParams
import com.bravarex.chat.redpacket.data.bean.bizPacketType
import com.bravarex.chat.router.wallet.WalletService
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.mvvm.LoadingViewModel
import com.seltavex.architecture.mvvm.request
import com.seltavex.architecture.util.logI
import app.module.Constants
import app.contact.ContactManager
import jalvatra.biz.Biz
import exception.RedPacketDataException
import app.contract2.GroupRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import chat.session.LoginController
import app.chat.logic.MessageSender
import util.RetryHelper
import router.RouteServiceFactory
import app.storage.DatabaseHolder
import app.transaction.TransactionSource
import walletapi.ChainClient

class RedPacketViewModel internal constructor(
    val repository: RedPacketRepository,
    val groupRepo: GroupRepository,
    val delegate: LoginController,
    val manager: ContactManager,
    val transaction: TransactionSource,
    private val messageSender: MessageSender,
    client: ChainClient,
) : LoadingViewModel() {

    /**
     * Resolved through the router by path and may be null, which is why the gas calculation falls
     * back to a zero balance.
     */
    val walletService by RouteServiceFactory.create<WalletService>("/wallet/service")

    /**
     * Each holder is created on first access, and observers and writers share that one instance
     * from then on.
     */
    val packetInfo by lazy { MutableLiveData<Any>() }
    val receiveRecords by lazy { MutableLiveData<Any>() }
    val sendRecords by lazy { MutableLiveData<Any>() }
    val coinList by lazy { MutableLiveData<Any>() }
    val statistics by lazy { MutableLiveData<Any>() }
    val assets by lazy { MutableLiveData<Any>() }
    val _state by lazy { MutableLiveData<String>() }
    val _error by lazy { MutableLiveData<Throwable>() }
    val refundResult by lazy { MutableLiveData<Any>() }
    val packetDetail by lazy { MutableLiveData<Any>() }
    private val _progress by lazy { MutableLiveData<Int>() }
    private val _receiveResult by lazy { MutableLiveData<Any>() }
    val sendText = MutableLiveData<String>()

    /** The same values under the names the red-packet screens and flows read. */
    val progressLiveData get() = _progress
    /**
     * statusLiveData and packetIdLiveData return the same holder, which carries the transaction id
     * after a successful send; errorLiveData and failureLiveData likewise share one error holder.
     */
    val statusLiveData get() = _state
    val errorLiveData get() = _error
    val failureLiveData get() = _error
    val receiveResultLiveData by lazy { MutableLiveData<RedPacketInfo>() }
    val packetIdLiveData get() = _state
    val redPacketInfoLiveData get() = packetInfo
    val receiveInfoLiveData get() = receiveRecords
    val receiveListLiveData get() = packetDetail
    val statisticLiveData get() = statistics
    val assetsLiveData get() = assets

    /**
     * Looked up from the holder on every access rather than kept in a field.
     */
    val database: ChatDatabase
        get() = DatabaseHolder.getDatabase()

    /**
     * On success the repository value goes into the private receive holder; no failure handler is
     * set here.
     */
    fun receiveRedPacket(params: ReceiveRedPacketParams) {
        request {
            onRequest { repository.receiveRedPacket(params) }
            onSuccess { _receiveResult.value = it }
        }
    }

    /**
     * Progress moves through 1, 4 and 6, ending at 6 on both success and failure. On failure the
     * error is published and no message is sent. On success the transaction id is published as
     * state. target and params.moduleAsset must be non-null, or the !! calls throw.
     */
    fun sendRedPacket(params: SendRedPacketParams, target: ChatTarget?, privateKey: String) {
        launch {
            logI("jdoe start", (System.nanoTime() / 1000000).toString())
            _progress.value = 1
            // 1.创建红包
            flow { emit(Unit) }
                // 创建转账和红包交易
                .map {
                    // Both requests run before either result is checked, so a failed first request
                    // does not stop the second.
                    val tx1 = repository.transferRedPacket(params.moduleAsset!!, params.amount)
                    val tx2 = repository.sendRedPacket(params)
                    if (tx1.isSucceed() && tx2.isSucceed()) {
                        transaction.runInTransaction {
                            // For a balance of 2.0 the value passed on is 6.0, which is converted
                            // with the shared precision; a missing wallet service gives 0.0.
                            val salt = (walletService?.balance ?: 0.0) * 3
                            val gasLimit = QueryKeyMapper.toAmount(salt, Constants.PRECISION)
                            transaction.createTx(tx1.data(), tx2.data(), gasLimit)
                        }
                    } else {
                        // If either request fails, this error result is turned into a thrown
                        // exception by the next step.
                        Result.Error(RedPacketDataException("交易创建失败"))
                    }
                }.map {
                    if (!it.isSucceed()) {
                        throw RedPacketDataException("红包发送请求失败", it.error())
                    }
                    val tx = it.data()
                    // Reached only once the combined transaction was created; 4 marks the
                    // confirmation-polling stage.
                    _progress.value = 4
                    // 循环拉取确认结果
                    val result = RetryHelper.retry(
                        delayMs = 2000,
                        intervalMs = 800,
                        maxRetries = 20,
                        predicate = { value: TransactionResult -> value.isSuccess },
                        block = {
                            transaction.queryTransaction(tx)
                        },
                    )
                    // Polling ends when a result's isSuccess is true or the retry helper stops. A
                    // failed outcome aborts the send and carries the repository error as the
                    // cause.
                    if (!result.isSucceed()) {
                        throw RedPacketDataException("红包确认失败，请到区块链浏览器上查看", result.error())
                    }
                    tx
                }
                .catch {
                    // catch sees only failures from the steps above it, so exceptions thrown
                    // inside collect are not published here. Once catch handles an error, collect
                    // does not run.
                    logI("jdoe   end", (System.nanoTime() / 1000000).toString())
                    _progress.value = 6
                    _error.value = it
                }
                // 2.发送消息
                .collect { tx ->
                    logI("jdoe   end", (System.nanoTime() / 1000000).toString())
                    // Private chats look up a user and group chats look up a group; either way
                    // only the first server address is used.
                    val contact = if (!target!!.isGroup) {
                        manager.getUserInfo(target.targetId)
                    } else {
                        manager.getGroupInfo(target.targetId)
                    }
                    // With no server address, no mapping is stored and no message is sent, yet
                    // progress still reaches 6 and the id is still published.
                    if (contact.serverList.isNotEmpty()) {
                        val number = contact.serverList[0].address
                        val content = MessageContent(
                            packetId = tx,
                            exec = params.moduleAsset!!.chain,
                            coinType = if (params.moduleAsset!!.isCoins) 0 else 1,
                            symbol = params.moduleAsset!!.symbol,
                            remark = params.remark,
                            packetType = params.bizPacketType,
                            privateKey = privateKey,
                            expire = params.expiresTime
                        )
                        // The sender is the login token, the receiver is the target id, and the
                        // type is the red-packet message number. The mapping row is written before
                        // the send call, so it exists even if sending fails.
                        val message = ChatMessage.create(
                            delegate.getToken().orEmpty(),
                            target.targetId,
                            target.channelType,
                            Biz.MsgType.RedPacket.number,
                            content
                        )
                        // 创建红包消息映射
                        database.redPacketDao()
                            .insertRedPacketMessage(RedPacketMessage(message.msgId, tx))
                        messageSender.send(number, message)
                    }
                    _progress.value = 6
                    _state.value = tx
                }
        }
    }
}
