/*
 * Reads the current wallet address first, then queries packet info through withRpcRetry.
 */
package com.bravarex.chat.redpacket.ui

suspend fun BscRedPacketViewModel.fetchPacketInfo(packetId: String) = run {
    val currentWallet = getCurrentWalletAddress()
    withRpcRetry { queryPacketInfo(packetId, this@fetchPacketInfo, currentWallet) }
}
