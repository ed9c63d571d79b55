/*
 * Forwards the packet id and mnemonic to the view model's withdrawFromPacket each time it is
 * invoked.
 */
package com.bravarex.chat.redpacket.ui

class WithdrawRedPacketBlock(private val model: BscRedPacketViewModel, private val packetId: String, private val mnemonic: String) {
    suspend operator fun invoke() {
        BscRedPacketViewModel.withdrawFromPacket(model, packetId, mnemonic)
    }
}
