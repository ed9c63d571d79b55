/*
 * Shows a forwarded voice message or nested chat record only as a line of text in the text layout,
 * never its body. Like the other providers, it inflates the layout once per row and keeps the
 * binding in the container's tag.
 */
package app.chat.touch

import android.view.View
import com.bravarex.chat.R
import com.bravarex.chat.core.data.model.ForwardMsg
import com.bravarex.chat.databinding.LayoutForwardTextBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seltavex.architecture.ext.getLayoutInflater
import jalvatra.biz.Biz

/**
 * A forwarded message shown by a tip of its kind: [kind] 0 a voice message, 1 a chat record
 * (forwarded in turn).
 */
class ForwardMsgProvider(listener: ForwardActionListener, private val kind: Int) : ForwardListenerHolder(listener) {

    /**
     * Any kind other than 0 reports the forward type.
     */
    override fun getItemType(): Int = if (kind == 0) Biz.MsgType.Audio_VALUE else Biz.MsgType.Forward_VALUE

    override fun createView(holder: BaseViewHolder): View {
        val parent = getContainer(holder)
        val binding = parent.tag as LayoutForwardTextBinding?
            ?: LayoutForwardTextBinding.inflate(getLayoutInflater(context), parent, true).also { parent.tag = it }
        return binding.root
    }

    override fun bindData(holder: BaseViewHolder, msg: ForwardMsg) {
        createView(holder)
        // The cast relies on the createView call just above having set the tag.
        val binding = getContainer(holder).tag as LayoutForwardTextBinding
        binding.message.text = if (kind == 0) {
            context.getString(R.string.chat_forward_voice)
        } else {
            // The count of logs in the nested record is the format argument; a record of 3 logs
            // passes 3.
            context.getString(R.string.chat_forward_msg_summary, msg.msg.forwardLogs.size)
        }
    }
}
