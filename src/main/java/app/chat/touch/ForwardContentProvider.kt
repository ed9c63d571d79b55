/*
 * Puts one of three bubble layouts into the row's container and fills it from the forwarded
 * message's content. createView inflates a binding once and keeps it in the container's tag. Later
 * calls reuse it: on holder creation, on each convert, and again inside bindData. bindData then
 * picks the fields to show by the binding's class. Kinds other than 1 and 2 share the text layout:
 * kind 0 shows the text itself and any other kind shows a fixed tip.
 */
package app.chat.touch

import android.view.View
import com.bravarex.chat.R
import com.bravarex.chat.core.data.model.ForwardMsg
import com.bravarex.chat.databinding.LayoutForwardContactCardBinding
import com.bravarex.chat.databinding.LayoutForwardFileBinding
import com.bravarex.chat.databinding.LayoutForwardTextBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seltavex.architecture.ext.getLayoutInflater
import com.seltavex.architecture.ext.load
import jalvatra.biz.Biz

/**
 * A forwarded message shown by its content: [kind] 0 text, 1 file (name and size), 2 contact card,
 * 3 a message type this version does not know (shown as a tip).
 */
class ForwardContentProvider(listener: ForwardActionListener, private val kind: Int) : ForwardListenerHolder(listener) {

    /**
     * Any kind outside 0 to 2 reports -1 as its view type.
     */
    override fun getItemType(): Int = when (kind) {
        0 -> Biz.MsgType.Text_VALUE
        1 -> Biz.MsgType.File_VALUE
        2 -> Biz.MsgType.ContactCard_VALUE
        else -> -1
    }

    override fun createView(holder: BaseViewHolder): View {
        val parent = getContainer(holder)
        // A tag means this row's bubble is already inflated, so its root is returned. This keeps
        // the several createView calls per row from adding a second bubble.
        parent.tag?.let { return (it as androidx.viewbinding.ViewBinding).root }
        val inflater = getLayoutInflater(context)
        val binding = when (kind) {
            // Inflating with attachToParent true adds the bubble to the container, so the returned
            // root is already in the row.
            1 -> LayoutForwardFileBinding.inflate(inflater, parent, true)
            2 -> LayoutForwardContactCardBinding.inflate(inflater, parent, true)
            else -> LayoutForwardTextBinding.inflate(inflater, parent, true)
        }
        // The stored binding is what the tag check above and bindData read back.
        parent.tag = binding
        return binding.root
    }

    override fun bindData(holder: BaseViewHolder, msg: ForwardMsg) {
        // Makes sure the binding exists before the tag is read below.
        createView(holder)
        // Kinds 0 and 3 both land in the text branch, so the kind is checked again there.
        when (val binding = getContainer(holder).tag) {
            is LayoutForwardFileBinding -> {
                binding.fileName.text = msg.msg.fileName
                binding.fileSize.text = android.text.format.Formatter.formatShortFileSize(context, msg.msg.size)
                binding.fileType.setImageResource(R.mipmap.icon_file_other)
            }
            is LayoutForwardContactCardBinding -> {
                binding.name.text = msg.msg.contactName
                // A contactType of 2 shows the group label; any other value shows the person
                // label.
                binding.type.setText(if (msg.msg.contactType == 2) R.string.chat_contact_card_group else R.string.chat_contact_card_person)
                binding.avatar.load(msg.msg.contactAvatar, R.drawable.chat_avatar_person)
            }
            is LayoutForwardTextBinding -> binding.message.text =
                if (kind == 0) msg.msg.content else context.getString(R.string.chat_forward_unknown_type)
        }
    }
}
