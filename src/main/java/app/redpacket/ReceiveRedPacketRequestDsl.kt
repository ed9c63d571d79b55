/*
 * Builds a request that fetches one red packet's receive record for the current wallet address. On
 * success, it stores the result in receiveInfoLiveData.
 */
package app.redpacket

import com.bravarex.chat.redpacket.data.bean.ReceiveInfo
import com.bravarex.chat.redpacket.ui.RedPacketViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class ReceiveRedPacketRequestDsl(
    private val viewModel: RedPacketViewModel,
    private val packetId: String
) : (RequestDSL<ReceiveInfo>) -> Unit {

    override fun invoke(dsl: RequestDSL<ReceiveInfo>) {
        // When there is no current address, an empty string is sent.
        dsl.onRequest { viewModel.repository.getReceiveRecord(viewModel.delegate.current.value?.address.orEmpty(), packetId) }
        dsl.onSuccess {
            viewModel.receiveInfoLiveData.value = it
        }
    }
}
