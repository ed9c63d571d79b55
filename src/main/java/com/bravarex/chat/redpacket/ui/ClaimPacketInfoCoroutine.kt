/*
 * Suspending extension that forwards a claim to claimRedPacketInternal unchanged.
 */
package com.bravarex.chat.redpacket.ui

suspend fun BscRedPacketViewModel.claimPacketInfo(packetId: String, mnemonic: String) =
    claimRedPacketInternal(packetId, mnemonic)
