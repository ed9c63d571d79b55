/*
 * Fetches a packet's receive record from the repository for the delegate's current user.
 */
package app.redpacket

import com.bravarex.chat.redpacket.ui.RedPacketViewModel

suspend fun RedPacketViewModel.fetchReceiveRecord(packetId: String): Any? {
        val userId = delegate.userId ?: ""
        return repository.getReceiveRecord(userId, packetId)
    }
