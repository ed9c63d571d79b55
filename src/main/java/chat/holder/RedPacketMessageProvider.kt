package chat.holder

import android.view.View
import android.view.ViewGroup
import com.bravarex.chat.R
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.databinding.LayoutMsgRedPacketBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seltavex.architecture.ext.getLayoutInflater

/**
 * The bubble of a red packet (message type [type]: RedPacket, or the older RedPacket2): its
 * greeting and its coin. A click goes to the chat screen, which opens the packet.
 */
class RedPacketMessageProvider(args: BaseChatProvider.ProviderArgs, private val type: Int) : BaseChatProvider(args) {

    override fun d(): Int = type

    override fun createView(holder: BaseViewHolder): View = getBinding(holder).root

    override fun convert(holder: BaseViewHolder, message: ChatMessage) {
        val binding = getBinding(holder)
        binding.remarkText.text = message.msg.remark
        binding.packetTipsText.text = c().getString(R.string.chat_red_packet_tips, message.msg.symbol ?: "")
    }

    // The binding is inflated into message_layout once and kept in its tag, as the other bubbles do.
    private fun getBinding(holder: BaseViewHolder): LayoutMsgRedPacketBinding {
        val view = holder.getView<ViewGroup>(R.id.message_layout)
        return view.tag as? LayoutMsgRedPacketBinding
            ?: LayoutMsgRedPacketBinding.inflate(c().getLayoutInflater(), view, true).also { view.tag = it }
    }
}
