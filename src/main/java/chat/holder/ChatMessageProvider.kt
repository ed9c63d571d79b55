/*
 * Renders one kind of chat message bubble, chosen by the constructor's type, into the shared
 * message_layout container of a BaseViewHolder: text with link spans, forwarded-message summaries,
 * call records, file attachments and contact cards. Each kind inflates its own view binding the
 * first time a holder needs it and stores that binding in message_layout's tag. Because
 * inflateItemView and bindMessage both read and write the same tag, whichever runs first creates
 * the binding and the other reuses it. bindMessage then fills that binding from the ChatMessage,
 * setting or resetting each view it styles because holders are recycled between messages.
 * viewType, tintBackground and isRtcType tell the base class how this kind is keyed and drawn.
 */
package chat.holder

import android.graphics.PorterDuff
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import app.chat.codec.FileSizeFormatter
import app.ui.LinkPatterns
import app.ui.SearchLinkSpan
import app.ui.UrlLinkSpan
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.isSendType
import com.bravarex.chat.core.data.po.MessageSource
import com.bravarex.chat.databinding.LayoutMsgContactCardBinding
import com.bravarex.chat.databinding.LayoutMsgFileBinding
import com.bravarex.chat.databinding.LayoutMsgForwardBinding
import com.bravarex.chat.databinding.LayoutMsgRtcBinding
import com.bravarex.chat.databinding.LayoutMsgTextBinding
import com.seltavex.architecture.ext.formatDuration
import com.seltavex.architecture.ext.getLayoutInflater
import com.seltavex.architecture.ext.load
import com.seltavex.architecture.util.FileUtils
import kotlin.math.max
import jalvatra.biz.Biz

/**
 * type selects the branch in every method below; values outside the companion constants fall to
 * each when's else branch.
 */
class ChatMessageProvider(args: BaseChatProvider.ProviderArgs, val type: Int) : BaseChatProvider(args) {

    /**
     * Maps the provider kind to the Biz.MsgType value used as its item view type, so messages of
     * that type reach this provider; for example TYPE_FILE yields Biz.MsgType.File_VALUE, while
     * TYPE_CUSTOM and any unlisted type both yield ContactCard_VALUE.
     */
    val viewType: Int = when (type) {
        TYPE_TEXT -> Biz.MsgType.Text_VALUE
        TYPE_FORWARD -> Biz.MsgType.Forward_VALUE
        TYPE_FILE -> Biz.MsgType.File_VALUE
        TYPE_RTC -> Biz.MsgType.RTCCall_VALUE
        TYPE_CUSTOM -> Biz.MsgType.ContactCard_VALUE
        else -> Biz.MsgType.ContactCard_VALUE
    }

    /**
     * Every branch returns viewType, so the result depends only on the mapping computed at
     * construction.
     */
    override fun getItemViewType(): Int {
        return when (type) {
            TYPE_TEXT -> viewType
            TYPE_FORWARD -> viewType
            TYPE_FILE -> viewType
            TYPE_RTC -> viewType
            TYPE_CUSTOM -> viewType
            else -> {
                viewType
            }
        }
    }

    /**
     * Fills the cached binding for this provider's kind from message; since the holder may have
     * shown another message before, each branch sets or clears the views it controls rather than
     * relying on layout defaults.
     */
    override fun bindMessage(holder: BaseViewHolder, message: ChatMessage) {
        when (type) {
            TYPE_FORWARD -> {
                // Reuse-or-inflate: the binding is inflated into message_layout once and kept in
                // its tag, and later binds cast the tag back. This holds only while holders
                // reaching this provider carry nothing but this binding type; otherwise the cast
                // throws ClassCastException.
                val messageLayout = holder.getView<ViewGroup>(R.id.message_layout)
                val binding = if (messageLayout.tag != null) {
                    messageLayout.tag as LayoutMsgForwardBinding
                } else {
                    LayoutMsgForwardBinding.inflate(context.getLayoutInflater(), messageLayout, true)
                        .also {
                            messageLayout.tag = it
                        }
                }
                // Sent and received bubbles get different background, divider and text colors;
                // both branches set all four, so a recycled view never keeps the other direction's
                // colors.
                if (message.isSendType) {
                    binding.root.setBackgroundResource(R.drawable.img_chat_send)
                    binding.divider.setBackgroundResource(R.color.biz_color_blue_divider)
                    binding.messageText.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.biz_text_blue_grey_light, null
                        )
                    )
                    binding.summaryText.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.biz_text_blue_grey_light, null
                        )
                    )
                } else {
                    binding.root.setBackgroundResource(R.drawable.img_chat_receive)
                    binding.divider.setBackgroundResource(R.color.biz_color_divider)
                    binding.messageText.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.biz_text_grey_light, null
                        )
                    )
                    binding.summaryText.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.biz_text_grey_light, null
                        )
                    )
                }
                // source records whether message.source was present, because the let block cannot
                // report its absence by itself.
                var source: MessageSource? = null
                message.source?.let {
                    source = it
                    // channel type 0 is a private chat
                    val messageText = if (it.channelType == 0) {
                        // For a private chat the title names both sides; the string resource
                        // receives from.name and then target.name in that order.
                        context.getString(
                            R.string.chat_forward_title_others_and_others,
                            it.from.name,
                            it.target.name
                        )
                    } else {
                        context.getString(R.string.chat_forward_title_group)
                    }
                    binding.titleText.text = messageText
                }
                // Without a source the title is cleared, so a recycled view does not keep the
                // previous forward's title.
                if (source == null) {
                    binding.titleText.text = ""
                }

                // Forcing left-to-right keeps the preview text's direction fixed regardless of the
                // layout direction of the current locale.
                binding.messageText.layoutDirection = View.LAYOUT_DIRECTION_LTR
                binding.messageText.text = message.msg.content
                // The summary is built from the number of entries in forwardLogs; an empty list
                // passes 0.
                binding.summaryText.text = context.getString(R.string.chat_forward_msg_summary, message.msg.forwardLogs.size)
            }
            TYPE_RTC -> {
                val messageLayout = holder.getView<ViewGroup>(R.id.message_layout)
                val binding = if (messageLayout.tag != null) {
                    messageLayout.tag as LayoutMsgRtcBinding
                } else {
                    LayoutMsgRtcBinding.inflate(context.getLayoutInflater(), messageLayout, true)
                        .also {
                            messageLayout.tag = it
                        }
                }
                // rtc type 1 is an audio call, anything else a video call
                val icon = if (message.msg.rtcType == 1) {
                    // setBounds is required because setCompoundDrawables, unlike its
                    // WithIntrinsicBounds variant, uses bounds that are already set; getDrawable
                    // may return null, in which case no icon is shown.
                    ContextCompat.getDrawable(context, R.drawable.icon_msg_rtc_audio)?.apply {
                        setBounds(0, 0, minimumWidth, minimumHeight)
                    }
                } else {
                    ContextCompat.getDrawable(context, R.drawable.icon_msg_rtc_video)?.apply {
                        setBounds(0, 0, minimumWidth, minimumHeight)
                    }
                }
                // The icon sits after the text on sent bubbles and before it on received ones.
                // Status 1 shows the call length from duration, while 2 and 3 swap wording by
                // direction: a sent call with status 2 uses chat_rtc_rejected_other and a received
                // one uses chat_rtc_rejected, and status 3 pairs chat_rtc_canceled with
                // chat_rtc_canceled_other the other way round. Statuses 5 and 6 read the same on
                // both sides, and any other value shows chat_rtc_unknown.
                val messageText = if (message.isSendType) {
                    binding.root.setBackgroundResource(R.drawable.img_chat_send)
                    binding.messageText.setCompoundDrawables(null, null, icon, null)
                    when (message.msg.rtcStatus) {
                        1 -> {
                            context.getString(
                                R.string.chat_rtc_duration,
                                message.msg.duration.toLong().formatDuration()
                            )
                        }
                        3 -> context.getString(R.string.chat_rtc_canceled)
                        2 -> context.getString(R.string.chat_rtc_rejected_other)
                        4 -> context.getString(R.string.chat_rtc_busy_other)
                        5 -> context.getString(R.string.chat_rtc_timeout)
                        6 -> context.getString(R.string.chat_rtc_fail)
                        else -> context.getString(R.string.chat_rtc_unknown)
                    }
                } else {
                    binding.root.setBackgroundResource(R.drawable.img_chat_receive)
                    binding.messageText.setCompoundDrawables(icon, null, null, null)
                    when (message.msg.rtcStatus) {
                        1 ->
                            context.getString(
                                R.string.chat_rtc_duration,
                                message.msg.duration.toLong().formatDuration()
                            )
                        3 -> context.getString(R.string.chat_rtc_canceled_other)
                        2 -> context.getString(R.string.chat_rtc_rejected)
                        4 -> context.getString(R.string.chat_rtc_busy)
                        5 -> context.getString(R.string.chat_rtc_timeout)
                        6 -> context.getString(R.string.chat_rtc_fail)
                        else -> context.getString(R.string.chat_rtc_unknown)
                    }
                }
                binding.messageText.text = messageText
            }
            TYPE_FILE -> {
                val messageLayout = holder.getView<ViewGroup>(R.id.message_layout)
                val binding = if (messageLayout.tag != null) {
                    messageLayout.tag as LayoutMsgFileBinding
                } else {
                    LayoutMsgFileBinding.inflate(context.getLayoutInflater(), messageLayout, true)
                        .also {
                            messageLayout.tag = it
                        }
                }
                // Name and size are set on every bind; FileSizeFormatter.format turns the raw size
                // into the string that fills the chat_file_size template.
                binding.fileNameText.text = message.msg.fileName
                binding.fileSizeText.text =
                    context.getString(R.string.chat_file_size, FileSizeFormatter.format(message.msg.size))
                // The icon comes from the extension that FileUtils.getExtension takes from
                // fileName, compared as an exact string. Every branch, including else, sets an
                // image, so a recycled view never shows the previous file's icon. Several
                // extensions share one icon: doc and docx both give icon_file_doc, and ppt, pptx
                // and unknown extensions all give icon_file_other.
                when (FileUtils.getExtension(message.msg.fileName)) {
                    "doc" -> {
                        binding.fileTypeIcon.setImageResource(R.mipmap.icon_file_doc)
                    }
                    "docx" -> {
                        binding.fileTypeIcon.setImageResource(R.mipmap.icon_file_doc)
                    }
                    "xls" -> {
                        binding.fileTypeIcon.setImageResource(R.mipmap.icon_file_xls)
                    }
                    "xlsx" -> {
                        binding.fileTypeIcon.setImageResource(R.mipmap.icon_file_xls)
                    }
                    "mp3", "wma",
                    "wav",
                    "ogg" -> {
                        binding.fileTypeIcon.setImageResource(R.mipmap.icon_file_music)
                    }
                    "mp4",
                    "avi",
                    "mkv",
                    "rmvb",
                    "flv",
                    "f4v",
                    "mpg" -> {
                        binding.fileTypeIcon.setImageResource(R.mipmap.icon_file_video)
                    }
                    "pdf" -> {
                        binding.fileTypeIcon.setImageResource(R.mipmap.icon_file_pdf)
                    }
                    "ppt",
                    "pptx" -> {
                        binding.fileTypeIcon.setImageResource(R.mipmap.icon_file_other)
                    }
                    else -> {
                        binding.fileTypeIcon.setImageResource(R.mipmap.icon_file_other)
                    }
                }
            }
            TYPE_CUSTOM -> {
                val messageLayout = holder.getView<ViewGroup>(R.id.message_layout)
                val binding = if (messageLayout.tag != null) {
                    messageLayout.tag as LayoutMsgContactCardBinding
                } else {
                    LayoutMsgContactCardBinding.inflate(context.getLayoutInflater(), messageLayout, true)
                        .also {
                            messageLayout.tag = it
                        }
                }
                // The card is reset to its normal state first, and only contactType -1 swaps to
                // the red view; this reset keeps a recycled view from staying red after it showed
                // an invalid card.
                binding.name.text = message.msg.contactName
                binding.cardRed.visibility = View.GONE
                binding.cardNormal.visibility = View.VISIBLE
                // 1: person, 2: group, 3: team, -1: invalid card
                when (message.msg.contactType) {
                    // Each valid kind sets its label and loads contactAvatar together with its own
                    // default avatar resource; a contactType outside 1, 2, 3 and -1 sets neither
                    // the label nor the avatar.
                    1 -> {
                        binding.type.text = context.getString(R.string.chat_contact_card_person)
                        binding.avatar.load(
                            message.msg.contactAvatar,
                            R.mipmap.default_avatar_round
                        )
                    }
                    3 -> {
                        binding.type.text = context.getString(R.string.chat_contact_card_team)
                        binding.avatar.load(
                            message.msg.contactAvatar,
                            R.mipmap.default_avatar_ep
                        )
                    }
                    2 -> {
                        binding.type.text = context.getString(R.string.chat_contact_card_group)
                        binding.avatar.load(
                            message.msg.contactAvatar,
                            R.mipmap.default_avatar_room
                        )
                    }
                    -1 -> {
                        // Only the red card is shown, and no label or avatar is loaded for an
                        // invalid card.
                        binding.cardRed.visibility = View.VISIBLE
                        binding.cardNormal.visibility = View.GONE
                    }
                }
            }
            else -> {
                val messageLayout = holder.getView<ViewGroup>(R.id.message_layout)
                val binding = if (messageLayout.tag != null) {
                    messageLayout.tag as LayoutMsgTextBinding
                } else {
                    LayoutMsgTextBinding.inflate(context.getLayoutInflater(), messageLayout, true)
                        .also {
                            messageLayout.tag = it
                        }
                }
                // The text bubble's background follows message direction, as in the forward and
                // call branches.
                if (message.isSendType) {
                    binding.root.setBackgroundResource(R.drawable.img_chat_send)
                } else {
                    binding.root.setBackgroundResource(R.drawable.img_chat_receive)
                }
                // LinkMovementMethod makes the TextView pass taps to clickable spans in its text,
                // and highlightColor is the color drawn behind a link while it is selected by a
                // touch.
                binding.messageText.movementMethod = LinkMovementMethod.getInstance()
                binding.messageText.highlightColor = 0x338B8B8B
                binding.messageText.setTag(R.id.tag_chat_link_textview, true)
                // The text takes the taps (for its links), so a double tap on it opens the message as the bubble's click does.
                binding.messageText.setOnTouchListener(TextGestureTouchListener(this, GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                    // Returning true consumes the double tap after onMessageClick has run with the
                    // bubble root as its view.
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        onMessageClick(binding.root, message)
                        return true
                    }
                })))
                // A null content is treated as empty; empty text skips span building and is set as
                // a plain string.
                val content = message.msg.content ?: ""
                var text: CharSequence = content
                if (content.isNotEmpty()) {
                    // Spans are added in two passes over the same builder, URL matches first and
                    // then search matches; both passes color their range with biz_color_accent and
                    // attach a span carrying the matched text.
                    val builder = SpannableStringBuilder(content)
                    val linkColor = ContextCompat.getColor(context, R.color.biz_color_accent)
                    for (match in LinkPatterns.urlRegex.findAll(content)) {
                        // drop trailing characters that do not belong to the link
                        var end = match.range.last + 1
                        // end starts one past the match and steps back while the last kept
                        // character is in urlTrailingChars. Example: a match covering indices 4 to
                        // 15 starts with end 16; if characters 15 and 14 are both in the set, end
                        // stops at 14 and the link covers indices 4 through 13.
                        while (end > match.range.first && LinkPatterns.urlTrailingChars.contains(content[end - 1])) {
                            end--
                        }
                        // If trimming consumed the whole match, end equals the start and no span
                        // is added.
                        if (end > match.range.first) {
                            val url = content.substring(match.range.first, end)
                            // ForegroundColorSpan and UrlLinkSpan cover the same trimmed range, so
                            // the colored text matches exactly the range that carries the URL.
                            builder.setSpan(ForegroundColorSpan(linkColor), match.range.first, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            builder.setSpan(UrlLinkSpan(url), match.range.first, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        }
                    }
                    for (match in LinkPatterns.searchRegex.findAll(content)) {
                        val start = match.range.first
                        val end = match.range.last + 1
                        // skip matches that are part of a link with a scheme
                        val prefix = content.substring(max(0, start - 8), start)
                        if (!prefix.contains("http://") && !prefix.contains("https://")) {
                            builder.setSpan(ForegroundColorSpan(linkColor), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            builder.setSpan(SearchLinkSpan(match.value), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        }
                    }
                    // text becomes the builder whenever content is non-empty, whether or not any
                    // span was added.
                    text = builder
                }
                binding.messageText.text = text
            }
        }
    }

    /**
     * Sets a flat tint over the view's background in SRC_IN mode, which keeps the drawable's shape
     * and alpha but paints it in the tint color. File and contact card bubbles always use
     * biz_color_divider; other kinds use biz_color_accent_light_press when sent and
     * biz_color_divider when received.
     */
    override fun tintBackground(view: View, message: ChatMessage) {
        when (type) {
            TYPE_FILE -> {
                ViewCompat.setBackgroundTintList(
                    view,
                    ColorStateList.valueOf(
                        context.resources.getColor(
                            R.color.biz_color_divider
                        )
                    )
                )
                ViewCompat.setBackgroundTintMode(view, PorterDuff.Mode.SRC_IN)
            }
            TYPE_CUSTOM -> {
                ViewCompat.setBackgroundTintList(
                    view,
                    ColorStateList.valueOf(
                        context.resources.getColor(
                            R.color.biz_color_divider
                        )
                    )
                )
                ViewCompat.setBackgroundTintMode(view, PorterDuff.Mode.SRC_IN)
            }
            else -> {
                if (message.isSendType) {
                    ViewCompat.setBackgroundTintList(
                            view,
                            ColorStateList.valueOf(
                                context.resources.getColor(
                                    R.color.biz_color_accent_light_press
                                )
                            )
                        )
                }else{
                    ViewCompat.setBackgroundTintList(
                            view,
                            ColorStateList.valueOf(
                                context.resources.getColor(
                                    R.color.biz_color_divider
                                )
                            )
                        )
                }
                ViewCompat.setBackgroundTintMode(view, PorterDuff.Mode.SRC_IN)
            }
        }
    }
    /**
     * Returns the root of this kind's binding, inflating it and caching it in message_layout's tag
     * exactly as bindMessage does. Unlisted types use the text layout, matching bindMessage's else
     * branch.
     */
    override fun inflateItemView(holder: BaseViewHolder): View {
        return when (type) {
            TYPE_TEXT -> {
                val messageLayout = holder.getView<ViewGroup>(R.id.message_layout)
                if (messageLayout.tag != null) {
                    messageLayout.tag as LayoutMsgTextBinding
                } else {
                    LayoutMsgTextBinding.inflate(context.getLayoutInflater(), messageLayout, true)
                        .also {
                            messageLayout.tag = it
                        }
                }.root
            }
            TYPE_FORWARD -> {
                val messageLayout = holder.getView<ViewGroup>(R.id.message_layout)
                if (messageLayout.tag != null) {
                    messageLayout.tag as LayoutMsgForwardBinding
                } else {
                    LayoutMsgForwardBinding.inflate(context.getLayoutInflater(), messageLayout, true)
                        .also {
                            messageLayout.tag = it
                        }
                }.root
            }
            TYPE_RTC -> {
                val messageLayout = holder.getView<ViewGroup>(R.id.message_layout)
                if (messageLayout.tag != null) {
                    messageLayout.tag as LayoutMsgRtcBinding
                } else {
                    LayoutMsgRtcBinding.inflate(context.getLayoutInflater(), messageLayout, true)
                        .also {
                            messageLayout.tag = it
                        }
                }.root
            }
            TYPE_FILE -> {
                val messageLayout = holder.getView<ViewGroup>(R.id.message_layout)
                if (messageLayout.tag != null) {
                    messageLayout.tag as LayoutMsgFileBinding
                } else {
                    LayoutMsgFileBinding.inflate(context.getLayoutInflater(), messageLayout, true)
                        .also {
                            messageLayout.tag = it
                        }
                }.root
            }
            TYPE_CUSTOM -> {
                val messageLayout = holder.getView<ViewGroup>(R.id.message_layout)
                if (messageLayout.tag != null) {
                    messageLayout.tag as LayoutMsgContactCardBinding
                } else {
                    LayoutMsgContactCardBinding.inflate(context.getLayoutInflater(), messageLayout, true)
                        .also {
                            messageLayout.tag = it
                        }
                }.root
            }
            else -> {
                val messageLayout = holder.getView<ViewGroup>(R.id.message_layout)
                if (messageLayout.tag != null) {
                    messageLayout.tag as LayoutMsgTextBinding
                } else {
                    LayoutMsgTextBinding.inflate(context.getLayoutInflater(), messageLayout, true)
                        .also {
                            messageLayout.tag = it
                        }
                }.root
            }
        }
    }

    /**
     * True only for a provider built with TYPE_RTC.
     */
    override fun isRtcType(): Boolean {
        return when (type) {
            TYPE_RTC -> true
            else -> false
        }
    }

    /**
     * These kind codes are this class's own numbering for the type argument; viewType translates
     * them into Biz.MsgType values.
     */
    companion object {
        // kinds of message this provider can render; any other value renders as text
        const val TYPE_CUSTOM = 0
        const val TYPE_FILE = 1
        const val TYPE_FORWARD = 2
        const val TYPE_RTC = 3
        const val TYPE_TEXT = 4
    }
}
