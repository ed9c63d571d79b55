/*
 * Builds a forwarding confirmation dialog in code: a heading, the recipient's name, a preview of
 * what is sent and a row with cancel and send buttons. preview chooses what to show from the
 * number of messages and their type. The window is sized after setContentView to 85% of the screen
 * width. Cancel only dismisses; the send click is wrapped in MultiClickListener with a lambda that
 * passes the full messages list to onForward.
 */
package com.bravarex.chat.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import app.click2.MultiClickListener
import com.bravarex.chat.R
import com.bravarex.chat.core.data.bean.Contact
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.getContent
import com.bravarex.chat.databinding.LayoutDialogForwardMediaBinding
import com.bravarex.chat.databinding.LayoutDialogForwardTextBinding
import com.bumptech.glide.Glide

/**
 * Asks before forwarding: shows whom the [messages] go to ([contact]) and what goes (one message
 * as its text or picture, several as "n chat records"). Send closes the dialog and hands the
 * messages to [onForward]; cancel only closes it.
 */
class ForwardDialog(
    context: Context,
    private val messages: List<ChatMessage>,
    private val contact: Contact,
    private val onForward: (List<ChatMessage>) -> Unit,
) : AppCompatDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 16dp in pixels, the unit for every padding here; at density 2.5 it is 40px, so
        // half-padding is 20px.
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            setBackgroundResource(R.drawable.account_dialog_forward_bg)
        }
        root.addView(TextView(context).apply {
            text = context.getString(R.string.account_forward_send_to)
            textSize = 16f
        })
        root.addView(TextView(context).apply {
            text = contact.displayName
            textSize = 14f
            setPadding(0, pad / 2, 0, pad / 2)
        })
        root.addView(preview(root))
        val buttons = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.END
            setPadding(0, pad, 0, 0)
        }
        val cancel = TextView(context).apply {
            text = context.getString(android.R.string.cancel)
            setPadding(pad, pad / 2, pad, pad / 2)
            setOnClickListener { dismiss() }
        }
        val send = TextView(context).apply {
            text = context.getString(R.string.account_forward_send)
            setTextColor(0xFF1E88E5.toInt())
            setPadding(pad, pad / 2, pad, pad / 2)
            setOnClickListener(MultiClickListener(this@ForwardDialog) { _: View -> onForward(messages) })
        }
        buttons.addView(cancel)
        buttons.addView(send)
        root.addView(buttons)
        setContentView(root)
        // Set after setContentView: the width is 85% of the screen, so 1080px gives 918px, and the
        // height wraps the content.
        window?.setLayout(
            (context.resources.displayMetrics.widthPixels * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /** One image or video shows its picture, one other message its text, several a count. */
    private fun preview(parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        // Null both for an empty list and for more than one message, so an empty list falls
        // through to the count text with 0.
        val single = messages.singleOrNull()
        if (single != null && (single.msgType == TYPE_IMAGE || single.msgType == TYPE_VIDEO)) {
            val media = LayoutDialogForwardMediaBinding.inflate(inflater)
            // An empty localUrl is skipped in favour of thumbUrl, then mediaUrl; an empty thumbUrl
            // is not skipped.
            val url = single.msg.localUrl?.takeIf { it.isNotEmpty() } ?: single.msg.thumbUrl ?: single.msg.mediaUrl
            Glide.with(context).load(url).into(media.messageItemImage)
            // The state icon is shown only for video.
            media.ivState.visibility = if (single.msgType == TYPE_VIDEO) View.VISIBLE else View.GONE
            return media.root
        }
        val text = LayoutDialogForwardTextBinding.inflate(inflater)
        text.tvText.text = if (single != null) {
            single.getContent(context)
        } else {
            context.getString(R.string.chat_forward_msg_summary, messages.size)
        }
        return text.root
    }

    companion object {
        /**
         * Compared against msgType to choose the picture preview.
         */
        private const val TYPE_IMAGE = 3
        private const val TYPE_VIDEO = 4

        /** The send button: the dialog closes first, then [forward] runs. */
        @JvmStatic
        fun onForwardClick(dialog: ForwardDialog, forward: (View) -> Unit, view: View) {
            // Dismisses first, so anything forward opens appears with the dialog already gone.
            dialog.dismiss()
            forward(view)
        }
    }
}
