package com.bravarex.chat.redpacket.data.bean

import com.bravarex.chat.core.data.bean.Contact
import java.io.Serializable

/**
 * One share of a red packet that [addr] received: [amount] in the asset's smallest unit.
 * [receiveId] is the record's place in the list, the cursor of the next page; [receiver] the
 * contact found for [addr]. A record with no packet id stands for "nothing received".
 */
data class ReceiveInfo(
    val packetId: String = "",
    val addr: String = "",
    val amount: Long = 0,
    val receiveId: String = "",
    val createdAt: Long = 0,
    val assetExec: String? = null,
    val assetSymbol: String? = null
) : Serializable {

    @Transient
    var receiver: Contact? = null

    fun isEmpty(): Boolean = packetId.isEmpty()
}
