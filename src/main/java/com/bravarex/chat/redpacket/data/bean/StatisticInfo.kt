package com.bravarex.chat.redpacket.data.bean

import com.bravarex.chat.core.data.bean.Contact
import java.io.Serializable

/**
 * The red-packet totals of an address for one [operation] (1 sent, 2 received): [sum] in the
 * asset's smallest unit (-1 when the asset has no amount), [totalCount] packets, and one page of
 * the records behind them.
 */
data class StatisticInfo(
    val operation: Int,
    val sum: Long,
    val totalCount: Int,
    val receiveRecords: List<ReceiveRecord>?,
    val redPackets: List<RedPacketInfo>?
) : Serializable {

    /**
     * A received share, with the address it came from ([fromAddr]) and that sender's contact.
     */
    data class ReceiveRecord(
        val packetId: String,
        val fromAddr: String,
        val amount: Long,
        val receiveId: String = "",
        val createdAt: Long = 0
    ) : Serializable {
        @Transient
        var sender: Contact? = null
    }
}
