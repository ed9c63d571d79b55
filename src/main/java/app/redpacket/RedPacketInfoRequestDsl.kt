/*
 * Builds a request that loads a red packet's info and attaches the sender's user info before the
 * result is published to redPacketInfoLiveData.
 */
package app.redpacket

import com.bravarex.chat.redpacket.data.bean.RedPacketInfo
import com.bravarex.chat.redpacket.ui.RedPacketViewModel
import com.seltavex.architecture.mvvm.RequestDSL

class RedPacketInfoRequestDsl(
    private val viewModel: RedPacketViewModel,
    private val packetId: String
) : (RequestDSL<RedPacketInfo>) -> Unit {

    override fun invoke(dsl: RequestDSL<RedPacketInfo>) {
        dsl.onRequest {
            viewModel.repository.getRedPacketInfo(packetId).apply {
                // Without data the result is returned as it is
                val redPacketInfo = dataOrNull() ?: return@apply
                // apply returns the repository result itself. The sender, looked up by the
                // packet's addr, is therefore set on the same object that onSuccess receives.
                val user = viewModel.manager.getUserInfo(redPacketInfo.addr, true)
                redPacketInfo.sender = user
            }
        }
        dsl.onSuccess {
            viewModel.redPacketInfoLiveData.value = it
        }
    }
}
