/*
 * Chooses the recipient addresses for a red packet, then runs the on-chain send on the IO
 * dispatcher. Group targets with a nonzero packetType take addresses from the group's members, and
 * every other case resolves the given privateAddresses. Both paths throw IllegalStateException
 * when no address remains, so the send never starts with an empty list.
 */
package com.bravarex.chat.redpacket.ui

import app.redpacket.SendOnChainCoroutine
import redpacket.TokenInfo
import com.bravarex.chat.core.data.bean.ChatTarget
import com.bravarex.chat.core.data.bean.isGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendRedPacketBlock(private val target: ChatTarget, private val packetType: Int, private val model: BscRedPacketViewModel, private val privateAddresses: List<String>, private val token: TokenInfo, private val amount: Double, private val count: Int, private val remark: String, private val mnemonic: String) {
    suspend operator fun invoke(): Any? {
        // A group target with packetType 0 still takes the privateAddresses path below.
        val addresses: List<String> = if (target.isGroup() && packetType != 0) {
            BscRedPacketViewModel.collectGroupMemberAddresses(model, target).also { memberAddresses ->
                if (memberAddresses.isEmpty()) {
                    throw IllegalStateException("\u7fa4\u6210\u5458\u5747\u672a\u7ed1\u5b9a\u94b1\u5305\uff0c\u65e0\u6cd5\u53d1\u9001\u7fa4\u7ea2\u5305")
                }
            }
        } else {
            // Only the values of the resolved result are used; any keys are dropped.
            val resolvedAddresses = model.resolveAddresses(privateAddresses).values
            // Keep only distinct 0x-prefixed, 42-character wallet addresses
            resolvedAddresses.filter { value ->
                value.startsWith("0x", ignoreCase = true) && value.length == 42
            }.toSet().toList().also { validAddresses ->
                if (validAddresses.isEmpty()) {
                    throw IllegalStateException("\u8bf7\u9009\u62e9\u5df2\u7ed1\u5b9a\u94b1\u5305\u7684\u6210\u5458\u4f5c\u4e3a\u63a5\u6536\u4eba")
                }
            }
        }
        // The send is switched to Dispatchers.IO so the chain work runs off the caller's
        // dispatcher.
        return withContext(Dispatchers.IO) {
            SendOnChainCoroutine(model, mnemonic, amount, token, packetType, count, addresses, target, remark)()
        }
    }
}
