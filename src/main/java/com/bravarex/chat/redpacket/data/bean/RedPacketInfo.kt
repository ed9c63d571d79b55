package com.bravarex.chat.redpacket.data.bean

import com.bravarex.chat.core.data.bean.Contact
import java.io.Serializable

/**
 * A red packet as the red-packet contract reports it. [status]: 1 can be opened, 2 all taken,
 * 3 returned to the sender. [addr] is the sender's address, [sender] the contact found for it;
 * [txIndex] is the packet's place in the record list, the cursor of the next page.
 * [expiresTime] (ms) is when the packet expires; 0 never.
 */
data class RedPacketInfo(
    val packetId: String,
    val addr: String,
    val status: Int,
    val assetExec: String? = null,
    val assetSymbol: String? = null,
    val amount: Long = 0,
    val size: Int = 0,
    val remain: Int = 0,
    val remark: String? = null,
    val createdAt: Long = 0,
    val expiresTime: Long = 0,
    val txIndex: String = ""
) : Serializable {

    @Transient
    var sender: Contact? = null

    companion object {
        /**
         * A packet sent moments ago, that the contract may not know yet: it counts as open and
         * never expires.
         */
        @JvmField
        val FAKE_PACKET = RedPacketInfo(packetId = "", addr = "", status = 1)
    }
}

fun RedPacketInfo.isExpired(): Boolean = expiresTime in 1 until System.currentTimeMillis()
