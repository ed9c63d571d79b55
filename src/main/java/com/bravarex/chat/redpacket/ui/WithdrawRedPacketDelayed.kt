/*
 * Runs WithdrawRedPacketBlock under withTimeout; on expiry the withdrawal coroutine is cancelled
 * and TimeoutCancellationException propagates to the caller.
 */
package com.bravarex.chat.redpacket.ui

import kotlinx.coroutines.withTimeout

class WithdrawRedPacketDelayed(private val model: BscRedPacketViewModel, private val packetId: String, private val mnemonic: String) {
    suspend operator fun invoke() {
        // Gives up after 90 seconds
        withTimeout(90000L) {
            WithdrawRedPacketBlock(model, packetId, mnemonic)()
        }
    }
}
