package com.bravarex.chat.redpacket.data

import app.module.asset.ModuleAsset
import com.bravarex.chat.redpacket.data.bean.ReceiveInfo
import com.bravarex.chat.redpacket.data.bean.ReceiveRedPacketParams
import com.bravarex.chat.redpacket.data.bean.RedPacketInfo
import com.bravarex.chat.redpacket.data.bean.SendRedPacketParams
import com.bravarex.chat.redpacket.data.bean.StatisticInfo
import com.seltavex.architecture.data.Result

/**
 * The red-packet contract: queries of packets and their records, and the unsigned transactions
 * (hex) that send, open, withdraw or return a packet.
 */
interface RedPacketDataSource {

    suspend fun getRedPacketInfo(packetId: String): Result<RedPacketInfo>

    /** The transaction that opens the packet. */
    suspend fun receiveRedPacket(params: ReceiveRedPacketParams): Result<String>

    /** Up to [count] shares taken from the packet, after [receiveId] ("" from the first). */
    suspend fun getReceiveDetail(packetId: String, receiveId: String, count: Int): Result<List<ReceiveInfo>>

    /** What [address] took from the packet; an empty record when nothing. */
    suspend fun getReceiveRecord(address: String, packetId: String): Result<ReceiveInfo>

    suspend fun getReceiveRecordList(address: String, receiveId: String, count: Int): Result<List<ReceiveInfo>>

    suspend fun getStatisticRecordList(map: Map<String, String>): Result<StatisticInfo>

    /** The transaction that creates the packet. */
    suspend fun sendRedPacket(params: SendRedPacketParams): Result<String>

    /** The transaction that moves [amount] of [asset] into the red-packet contract. */
    suspend fun transferRedPacket(asset: ModuleAsset, amount: Long): Result<String>

    /** The transaction that withdraws [amount] of [symbol] from the contract back to the wallet. */
    suspend fun withDrawRedPacket(assetExec: String, execer: String, symbol: String, amount: Long): Result<String>

    /** The transaction that returns an expired packet's rest to its sender. */
    suspend fun backRedPacket(packetId: String): Result<String>
}
