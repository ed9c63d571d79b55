/*
 * Wraps another RedPacketDataSource and forwards every call to it, adding local bookkeeping only
 * in getRedPacketInfo. That method fetches the packet, finds the matching chat message in the
 * database and, unless it is absent or in state 5, rewrites its state from the packet's expiry and
 * status. Each change is pushed to MessageSubscription as an UPDATE_CONTENT option and written
 * back through the message DAO. The fetched result is returned unchanged, so callers get the same
 * value whether or not the local message was updated.
 */
package com.bravarex.chat.redpacket.data

import app.chat.logic.MessageSubscription
import app.module.asset.ModuleAsset
import app.storage.DatabaseHolder
import com.bravarex.chat.core.data.ChatDatabase
import com.bravarex.chat.core.data.bean.Option
import com.bravarex.chat.core.data.model.toMessagePO
import com.bravarex.chat.redpacket.data.bean.ReceiveInfo
import com.bravarex.chat.redpacket.data.bean.ReceiveRedPacketParams
import com.bravarex.chat.redpacket.data.bean.RedPacketInfo
import com.bravarex.chat.redpacket.data.bean.SendRedPacketParams
import com.bravarex.chat.redpacket.data.bean.StatisticInfo
import com.bravarex.chat.redpacket.data.bean.isExpired
import com.seltavex.architecture.data.Result

class RedPacketRepository(private val dataSource: RedPacketDataSource) : RedPacketDataSource {

    /**
     * Looked up from DatabaseHolder on every access rather than stored, so no database is touched
     * when the repository is built.
     */
    private val database: ChatDatabase
        get() = DatabaseHolder.getDatabase()

    override suspend fun getRedPacketInfo(packetId: String): Result<RedPacketInfo> {
        val info = dataSource.getRedPacketInfo(packetId)
        // A failed lookup is returned as is, without touching any local message.
        if(!info.isSucceed()) return info
        val packet = info.data()
        val chatMessage = database.chatMessageDao().findPacketChatMessage(packetId)
        if(chatMessage == null || chatMessage.msg.state == 5) return info// 红包消息不存在，跳过

        // Sets message state 4 for an expired packet, notifying and saving before the status check
        // below runs.
        if(packet.isExpired()) {// 已经过期
            chatMessage.msg.state = 4
            MessageSubscription.sendOption(Option.UPDATE_CONTENT, chatMessage)
            database.messageDao().insertMessage(chatMessage.toMessagePO())
        }

        // Runs after the expiry step, so status 2 or 3 overrides it: an expired packet with status
        // 3 ends with message state 3, notified and saved twice. Any other status keeps the state
        // set above.
        when(packet.status) {
            2 -> {
                chatMessage.msg.state = 2
                MessageSubscription.sendOption(Option.UPDATE_CONTENT, chatMessage)
                database.messageDao().insertMessage(chatMessage.toMessagePO())
            }
            3 -> {
                chatMessage.msg.state = 3
                MessageSubscription.sendOption(Option.UPDATE_CONTENT, chatMessage)
                database.messageDao().insertMessage(chatMessage.toMessagePO())
            }
            else -> {}
        }

        return info
    }

    override suspend fun receiveRedPacket(params: ReceiveRedPacketParams): Result<String> {
        return dataSource.receiveRedPacket(params)
    }

    override suspend fun getReceiveDetail(
        packetId: String, receiveId: String, count: Int
    ): Result<List<ReceiveInfo>> {
        return dataSource.getReceiveDetail(packetId, receiveId, count)
    }

    override suspend fun getReceiveRecord(
        address: String, packetId: String
    ): Result<ReceiveInfo> {
        return dataSource.getReceiveRecord(address, packetId)
    }

    override suspend fun getReceiveRecordList(
        address: String, receiveId: String, count: Int
    ): Result<List<ReceiveInfo>> {
        return dataSource.getReceiveRecordList(address, receiveId, count)
    }

    override suspend fun getStatisticRecordList(map: Map<String, String>): Result<StatisticInfo> {
        return dataSource.getStatisticRecordList(map)
    }

    override suspend fun sendRedPacket(params: SendRedPacketParams): Result<String> {
        return dataSource.sendRedPacket(params)
    }

    override suspend fun transferRedPacket(asset: ModuleAsset, amount: Long): Result<String> {
        return dataSource.transferRedPacket(asset, amount)
    }

    override suspend fun withDrawRedPacket(
        assetExec: String, execer: String, symbol: String, amount: Long
    ): Result<String> {
        return dataSource.withDrawRedPacket(assetExec, execer, symbol, amount)
    }

    override suspend fun backRedPacket(packetId: String): Result<String> {
        return dataSource.backRedPacket(packetId)
    }
}
