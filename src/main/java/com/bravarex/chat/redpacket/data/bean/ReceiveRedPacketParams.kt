package com.bravarex.chat.redpacket.data.bean

import java.io.Serializable

/**
 * A request to open red packet [packetId] of the contract [exec]; [sign] proves the opener holds
 * the packet's key.
 */
data class ReceiveRedPacketParams(
    val packetId: String,
    val sign: RedPacketSign,
    val exec: String
) : Serializable {

    /** The DER signature (hex) of the sha256 of the user's nonce, by the packet's private key. */
    data class RedPacketSign(val signature: String) : Serializable
}
