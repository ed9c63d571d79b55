/*
 * Builds requests for the red-packet contract and turns replies and built transactions into Result
 * values. Reads go to the node as queries: query wraps each payload with the executor and function
 * name, and apiCall2 runs the service call. Deposits and withdrawals ask the node to create a
 * "coins" transaction through create. Sending, opening and returning a packet are built locally by
 * the wallet library inside build, which runs the call on the IO dispatcher.
 */
package redpacketdata

import app.contract.ContractRequest
import app.contract.apiCall2
import app.module.asset.ModuleAsset
import app.transaction.TransactionSource
import com.bravarex.chat.redpacket.data.RedPacketDataSource
import com.bravarex.chat.redpacket.data.bean.ReceiveInfo
import com.bravarex.chat.redpacket.data.bean.ReceiveRedPacketParams
import com.bravarex.chat.redpacket.data.bean.RedPacketInfo
import com.bravarex.chat.redpacket.data.bean.SendRedPacketParams
import com.bravarex.chat.redpacket.data.bean.StatisticInfo
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import redpacketapi.RedPacketService
import walletapi.BackRedPacket
import walletapi.ChainClient
import walletapi.ReceiveRedPacket
import walletapi.RedpacketSign
import walletapi.SendRedPacket

/**
 * [RedPacketDataSource] over the chain node: queries of the "redpacket" executor through
 * [service], and the unsigned transactions that send, open and return a packet built by [client]
 * (the wallet library); asset moves into and out of the executor are created by the node.
 * [transaction] signs and sends what the view model hands it.
 */
class RedPacketDataSourceImpl(
    private val transaction: TransactionSource,
    private val service: RedPacketService,
    private val client: ChainClient
) : RedPacketDataSource {

    /**
     * Every query names EXECER as its executor. For example, getRedPacketInfo("p1") sends funcName
     * "GetRedPacketInfo" with payload {packetId: "p1"}.
     */
    private fun query(funcName: String, payload: Map<String, Any?>): ContractRequest =
        ContractRequest.createQuery(mapOf("execer" to EXECER, "funcName" to funcName, "payload" to payload))

    /**
     * Both node-created transactions use the "coins" executor. The actionName is either
     * "TransferToExec" or "Withdraw", and the target executor goes in the payload under
     * "execName".
     */
    private fun create(actionName: String, payload: Map<String, Any?>): ContractRequest =
        ContractRequest.create("Chain33.CreateTransaction", mapOf("execer" to "coins", "actionName" to actionName, "payload" to payload))

    /** Builds a transaction with the wallet library off the main thread. */
    private suspend fun build(block: () -> String): Result<String> = try {
        // The string the wallet call returns becomes the Success value. An Exception thrown inside
        // block reaches this try across withContext and becomes a Result.Error instead of
        // propagating.
        Result.Success(withContext(Dispatchers.IO) { block() })
    } catch (e: Exception) {
        Result.Error(e)
    }

    override suspend fun getRedPacketInfo(packetId: String): Result<RedPacketInfo> =
        apiCall2 { service.getRedPacketInfo(query("GetRedPacketInfo", mapOf("packetId" to packetId))) }

    override suspend fun receiveRedPacket(params: ReceiveRedPacketParams): Result<String> = build {
        val receive = ReceiveRedPacket()
        receive.packetId = params.packetId
        // Only the signature is copied from params.sign into the RedpacketSign the library reads.
        receive.redpacketSign = RedpacketSign().apply { signature = params.sign.signature }
        client.receiveReadPacketTx(receive)
    }

    override suspend fun getReceiveDetail(packetId: String, receiveId: String, count: Int): Result<List<ReceiveInfo>> =
        apiCall2 {
            // getReceiveRecordList uses the same service call. It differs in funcName and passes
            // the address under "addr" in place of packetId.
            service.getReceiveList(query("GetReceiveDetail", mapOf("packetId" to packetId, "receiveId" to receiveId, "count" to count)))
        }

    override suspend fun getReceiveRecord(address: String, packetId: String): Result<ReceiveInfo> =
        apiCall2 { service.getReceiveRecord(query("GetReceiveRecord", mapOf("addr" to address, "packetId" to packetId))) }

    override suspend fun getReceiveRecordList(address: String, receiveId: String, count: Int): Result<List<ReceiveInfo>> =
        apiCall2 {
            service.getReceiveList(query("GetReceiveRecordList", mapOf("addr" to address, "receiveId" to receiveId, "count" to count)))
        }

    /**
     * The caller's map becomes the payload as it is, so the caller must use the key names the
     * contract expects.
     */
    override suspend fun getStatisticRecordList(map: Map<String, String>): Result<StatisticInfo> =
        apiCall2 { service.getStatistic(query("GetStatisticRecordList", map)) }

    override suspend fun sendRedPacket(params: SendRedPacketParams): Result<String> = build {
        val send = SendRedPacket()
        val asset = params.moduleAsset
        // A null moduleAsset leaves the asset executor and symbol empty and decimalPlaces at 0,
        // set below.
        send.assetExec = asset?.chain.orEmpty()
        send.assetSymbol = asset?.symbol.orEmpty()
        send.amount = params.amount
        send.size = params.size
        send.type = params.type
        send.remark = params.remark
        send.expiresTime = params.expiresTime
        send.decimalPlaces = asset?.decimalPlaces ?: 0
        // setToAddr is called once for each address, in list order. An empty list adds none.
        params.toAddr.forEach { send.setToAddr(it) }
        client.sendRedPacketTx(send)
    }

    override suspend fun transferRedPacket(asset: ModuleAsset, amount: Long): Result<String> =
        apiCall2 {
            // Only asset.symbol is taken from the asset. The destination is always this contract's
            // executor, EXECER.
            service.createTransaction(
                create("TransferToExec", mapOf("execName" to EXECER, "cointoken" to asset.symbol, "amount" to amount))
            )
        }

    override suspend fun withDrawRedPacket(assetExec: String, execer: String, symbol: String, amount: Long): Result<String> =
        apiCall2 {
            // Unlike transferRedPacket, the caller supplies the executor to withdraw from, along
            // with the asset's executor.
            service.createTransaction(
                create("Withdraw", mapOf("execName" to execer, "assetExec" to assetExec, "cointoken" to symbol, "amount" to amount))
            )
        }

    override suspend fun backRedPacket(packetId: String): Result<String> = build {
        val back = BackRedPacket()
        back.packetId = packetId
        // The return transaction is built from the packet id alone.
        client.backReadPacketTx(back)
    }

    companion object {
        /** The red-packet contract's executor name. */
        const val EXECER = "redpacket"
    }
}
