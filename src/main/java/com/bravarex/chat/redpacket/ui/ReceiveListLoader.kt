/*
 * Fetches one red packet's receive details for a receiver (passing 20 as the count argument), then
 * attaches each entry's receiver user info, looked up through the model's manager.
 */
package com.bravarex.chat.redpacket.ui

import com.bravarex.chat.redpacket.data.bean.ReceiveInfo
import com.seltavex.architecture.data.Result

class ReceiveListLoader(
    private val model: RedPacketViewModel,
    private val packetId: String,
    private val receiveId: String
) {
    suspend fun load(): Result<List<ReceiveInfo>> {
        val result = model.repository.getReceiveDetail(packetId, receiveId, 20)
        // A result with null data is returned unchanged; otherwise entries are filled in place and
        // the same result is returned.
        val list = result.dataOrNull() as List<ReceiveInfo>? ?: return result
        list.forEach {
            val user = model.manager.getUserInfo(it.addr, true)
            it.receiver = user
        }
        return result
    }
}
