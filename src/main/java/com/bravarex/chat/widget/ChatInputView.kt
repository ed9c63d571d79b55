package com.bravarex.chat.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravarex.chat.R
import com.bravarex.chat.databinding.LayoutChatInputBinding
import java.io.File

/**
 * The input bar of a chat: text with a send button, voice (hold to talk) instead of text, and the
 * "more" panel of actions (photo/video, camera, file, transfer, red packet, contact card). What the user does
 * goes to [mIChatInputView], the chat screen.
 */
class ChatInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** What the chat screen does for each action of the input bar. */
    interface IChatInputView {
        fun onSendText(text: String)
        fun onSendAudio(file: File, seconds: Float)
        fun onSelectMedia(view: View)
        fun onCapture(view: View)
        fun onSelectFile(view: View)
        fun onTransfer(view: View, type: Int)
        fun onRedPacket(view: View)
        fun onContactCard(view: View)
    }

    /** A click handler that a throttled listener runs. */
    interface ClickListener {
        fun handler(): (View) -> Unit
    }

    /** An action of the "more" panel: its icon, its name and what it does. */
    class InputItem(val icon: Int, val name: Int, @Transient val action: ((View) -> Unit)? = null)

    val binding: LayoutChatInputBinding = LayoutChatInputBinding.inflate(LayoutInflater.from(context)).also { addView(it.root) }

    var mIChatInputView: IChatInputView? = null

    private var voiceMode = false

    /** True while a panel under the input bar (the "more" actions or the emoji list) is open. */
    val isExpand: Boolean
        get() = binding.otherLayout.visibility == View.VISIBLE || binding.emojiLayout.visibility == View.VISIBLE

    val items = listOf(
        InputItem(R.drawable.chat_input_action, R.string.chat_input_media, SelectMediaAction(this)),
        InputItem(R.drawable.chat_input_action, R.string.chat_input_capture, CaptureAction(this)),
        InputItem(R.drawable.chat_input_action, R.string.chat_input_file, SelectFileAction(this)),
        InputItem(R.drawable.chat_input_action, R.string.chat_input_transfer, TransferAction(this)),
        InputItem(R.drawable.chat_input_action, R.string.chat_input_red_packet, RedPacketAction(this)),
        InputItem(R.drawable.chat_input_action, R.string.chat_input_card, ContactCardAction(this)),
    )

    init {
        binding.sendButton.visibility = View.GONE
        binding.recordButton.visibility = View.GONE
        binding.otherLayout.visibility = View.GONE
        binding.emojiLayout.visibility = View.GONE
        binding.referenceLayout.visibility = View.GONE
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val empty = s.isNullOrBlank()
                binding.sendButton.visibility = if (empty) View.GONE else View.VISIBLE
                binding.otherIcon.visibility = if (empty) View.VISIBLE else View.GONE
            }
        })
        binding.sendButton.setOnClickListener {
            val text = binding.inputEdit.text.toString()
            if (text.isNotBlank()) {
                mIChatInputView?.onSendText(text)
                binding.inputEdit.setText("")
            }
        }
        binding.inputTypeIcon.setOnClickListener { setVoiceMode(!voiceMode) }
        binding.recordButton.onRecordFinished = { file, seconds -> mIChatInputView?.onSendAudio(file, seconds) }
        binding.otherIcon.setOnClickListener {
            binding.otherLayout.visibility =
                if (binding.otherLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.otherRecycler.layoutManager = GridLayoutManager(context, 4)
        binding.otherRecycler.adapter = ItemAdapter()
    }

    /** The quote bar above the input: the message replied to ([quote] its text), hidden when null. */
    fun setReference(quote: CharSequence?) {
        binding.referenceText.text = quote
        binding.referenceLayout.visibility = if (quote == null) View.GONE else View.VISIBLE
    }

    /** Voice mode shows the hold-to-talk button in place of the text field. */
    fun setVoiceMode(voice: Boolean) {
        voiceMode = voice
        binding.recordButton.visibility = if (voice) View.VISIBLE else View.GONE
        binding.inputEdit.visibility = if (voice) View.GONE else View.VISIBLE
    }

    private inner class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                setPadding(16, 24, 16, 24)
                gravity = android.view.Gravity.CENTER
            }) {}

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as TextView).apply {
                setText(item.name)
                setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0)
                setOnClickListener { v ->
                    binding.otherLayout.visibility = View.GONE
                    onActionClick({ item.action?.invoke(v) }, this@ChatInputView, v)
                }
            }
        }
    }

    companion object {
        /** Runs an action of the input bar. */
        @JvmStatic
        fun onActionClick(action: () -> Unit, view: ChatInputView, v: View) {
            action()
        }
    }
}
