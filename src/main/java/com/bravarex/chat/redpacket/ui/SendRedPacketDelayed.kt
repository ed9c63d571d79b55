/*
 * Wraps SendRedPacketBlock in withTimeout, so recipient selection and the on-chain send share one
 * limit; when it expires the block is cancelled and TimeoutCancellationException reaches the
 * caller.
 */
package com.bravarex.chat.redpacket.ui

import com.bravarex.chat.core.data.bean.ChatTarget
import redpacket.TokenInfo
import kotlinx.coroutines.withTimeout

class SendRedPacketDelayed(private val target: ChatTarget, private val packetType: Int, private val model: BscRedPacketViewModel, private val privateAddresses: List<String>, private val token: TokenInfo, private val amount: Double, private val count: Int, private val remark: String, private val mnemonic: String) {
    suspend operator fun invoke(): Any? {
        // Gives up after 90 seconds
        return withTimeout(90000L) {
            // A new block is built on each invoke, so recipients are resolved again every time.
            SendRedPacketBlock(target, packetType, model, privateAddresses, token, amount, count, remark, mnemonic)()
        }
    }
}
