package com.bravarex.chat.redpacket.data.bean

import app.module.asset.ModuleAsset
import java.io.Serializable

/**
 * A red packet to send: [amount] of [moduleAsset] (smallest unit) split into [size] shares, of
 * [type] 1 lucky (random shares) or 2 fixed (equal shares), with a [remark]; it expires at
 * [expiresTime] (ms). [toAddr] limits who may open it; empty lets anyone in the chat.
 */
data class SendRedPacketParams(
    val moduleAsset: ModuleAsset?,
    val type: Int,
    val size: Int,
    val amount: Long,
    val remark: String,
    val expiresTime: Long,
    val toAddr: List<String> = emptyList()
) : Serializable

/**
 * The packet type the chat message carries: the same numbers, 1 lucky and 2 fixed.
 */
val SendRedPacketParams.bizPacketType: Int
    get() = type
