package chat.holder

import android.view.View
import android.view.ViewGroup
import com.bravarex.chat.R
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.databinding.LayoutMsgTransferBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seltavex.architecture.ext.getLayoutInflater
import jalvatra.biz.Biz

/**
 * A transfer message: amount and coin, the state of its transaction (txStatus 0 confirming, 1 done,
 * -1 failed) and, when the chain's transaction does not match it, a warning; a tap opens it (the chat screen).
 */
class TransferMessageProvider(args: BaseChatProvider.ProviderArgs) : BaseChatProvider(args) {

    override fun getItemType(): Int = Biz.MsgType.Transfer_VALUE

    private fun binding(holder: BaseViewHolder): LayoutMsgTransferBinding {
        val container = holder.getView<ViewGroup>(R.id.message_layout)
        return container.tag as? LayoutMsgTransferBinding
            ?: LayoutMsgTransferBinding.inflate(context.getLayoutInflater(), container, true).also { container.tag = it }
    }

    override fun getItemView(holder: BaseViewHolder): View = binding(holder).transferLayout

    override fun convert(holder: BaseViewHolder, message: ChatMessage) {
        val binding = binding(holder)
        val msg = message.msg
        binding.transferInfoText.text = "${msg.txAmount.orEmpty()} ${msg.txSymbol.orEmpty()}".trim()
        binding.transferTipsText.setText(
            when (msg.txStatus) {
                "1" -> R.string.chat_transfer_done
                "-1" -> R.string.chat_transfer_failed
                else -> R.string.chat_transfer_confirming
            }
        )
        binding.invalidText.visibility = if (msg.txInvalid) View.VISIBLE else View.GONE
    }
}
