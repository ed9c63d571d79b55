/*
 * Caps the claim at 90 seconds; when exceeded, withTimeout throws TimeoutCancellationException.
 */
package com.bravarex.chat.redpacket.ui

import kotlinx.coroutines.withTimeout

suspend fun BscRedPacketViewModel.claimPacketInfoWithTimeout(packetId: String, mnemonic: String) = withTimeout(90_000) {
    claimPacketInfo(packetId, mnemonic)
}
