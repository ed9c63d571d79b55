/*
 * Fetches red-packet ids for one address on each invoke, inside the model's withRpcRetry wrapper,
 * using the received-ids call when asReceiver is true and getRedPacketIdsAwait otherwise.
 */
package com.bravarex.chat.redpacket.ui

class LoadRecordsListBlock(private val model: BscRedPacketViewModel, private val asReceiver: Boolean, private val address: String) {
    suspend operator fun invoke(): Any? {
        return model.withRpcRetry {
            if (asReceiver) {
                BscSdkWrapper.getReceivedRedPacketIdsAwait(address)
            } else {
                BscSdkWrapper.getRedPacketIdsAwait(address)
            }
        }
    }
}
