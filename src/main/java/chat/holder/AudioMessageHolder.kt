/*
 * Binds a voice-message bubble. It sets a side-specific background and icon, and shows an unread
 * dot only for received messages. The volume icon animates while MediaManager is playing this
 * message's URL, and the width grows with duration. convertPayloads updates only the unread dot
 * from a MSG_READ_STATE payload. Both paths share one view binding, cached in the message layout's
 * tag.
 */
package chat.holder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.storage.ChatConstants
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.isSendType
import com.bravarex.chat.databinding.LayoutMsgAudioBinding
import com.bravarex.chat.media.manager.MediaManager
import com.seltavex.architecture.ext.getDp
import com.seltavex.architecture.ext.getLayoutInflater
import jalvatra.biz.Biz

class AudioMessageHolder(args: BaseChatProvider.ProviderArgs) : BaseChatProvider(args) {

    companion object {
        /**
         * The three frames for each side are passed to setAnimResource, which cycles them with the
         * 300 argument.
         */
        val LEFT_VOLUME_ICONS = intArrayOf(
            R.string.icon_yuyin_left_vol1, R.string.icon_yuyin_left_vol2, R.string.icon_yuyin_left_vol3
        )
        val RIGHT_VOLUME_ICONS = intArrayOf(
            R.string.icon_yuyin_right_vol1, R.string.icon_yuyin_right_vol2, R.string.icon_yuyin_right_vol3
        )
        val MAX_AUDIO_WIDTH: Int = getDp(240)
        val MIN_AUDIO_WIDTH: Int = getDp(60)
    }

    val viewType = Biz.MsgType.Audio_VALUE

    override fun d(): Int = viewType

    override fun createView(holder: BaseViewHolder): View {
        return getBinding(holder).container
    }

    override fun convert(holder: BaseViewHolder, message: ChatMessage) {
        val binding = getBinding(holder)
        if (message.isSendType) {
            binding.unread.visibility = View.GONE
            binding.container.setBackgroundResource(R.drawable.img_chat_send)
            binding.voiceIcon.setIconText(R.string.icon_yuyin_right_vol3)
        } else {
            // Received messages show the dot until msg.isRead is true; sent messages never show
            // it.
            binding.unread.visibility = if (message.msg.isRead) View.GONE else View.VISIBLE
            binding.container.setBackgroundResource(R.drawable.img_chat_receive)
            binding.voiceIcon.setIconText(R.string.icon_yuyin_left_vol3)
        }
        binding.voiceIcon.setAnimResource(
            300,
            if (message.isSendType) RIGHT_VOLUME_ICONS else LEFT_VOLUME_ICONS
        )
        // 判断该条聊天消息是否正在播放
        if (MediaManager.isPlaying() && MediaManager.currentPath == message.msg.mediaUrl) {
            // Rebinding always either starts or stops the animation. A recycled view therefore
            // never keeps animating for a message other than the one playing.
            binding.voiceIcon.play()
        } else {
            binding.voiceIcon.stop()
        }
        val layout = binding.container
        // A duration of exactly zero falls back to wrap-content width instead of the scaled width.
        if (message.msg.duration == 0f) {
            val lp = layout.layoutParams
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layout.layoutParams = lp
        } else {
            // Width is MIN + ratio × (MAX − MIN). A duration of half the maximum gives 60dp + 0.5
            // × 180dp = 150dp.
            val duringTimeLevelRatio =
                (message.msg.duration * 1.0f / ChatConstants.MAX_AUDIO_DURATION).toFloat()
            val lp = layout.layoutParams
            lp.width = (duringTimeLevelRatio * (MAX_AUDIO_WIDTH - MIN_AUDIO_WIDTH)
                    + MIN_AUDIO_WIDTH).toInt()
            layout.layoutParams = lp
        }
        // The duration is truncated, not rounded, so 12.7 shows as 12".
        binding.duration.text = StringBuilder()
            .append(message.msg.duration.toInt())
            .append("\"")
            .toString()
    }

    override fun convertPayloads(holder: BaseViewHolder, message: ChatMessage, bundle: Bundle) {
        val binding = getBinding(holder)
        // -1 marks a bundle without the key, and then nothing changes. State 1 hides the dot for
        // received messages, and any other value shows it.
        val state = bundle.getInt("MSG_READ_STATE", -1)
        if (state != -1) {
            if (message.isSendType) {
                binding.unread.visibility = View.GONE
            } else {
                binding.unread.visibility = if (state == 1) View.GONE else View.VISIBLE
            }
        }
    }

    // The binding is inflated once by reflection and cached in the layout's tag
    private fun getBinding(holder: BaseViewHolder): LayoutMsgAudioBinding {
        val view = holder.getView<ViewGroup>(R.id.message_layout)
        // Any non-null tag is taken to be this binding type. Inflating with attachToParent true
        // happens only on the first bind of a given message_layout.
        return if (view.tag != null) {
            view.tag as LayoutMsgAudioBinding
        } else {
            val binding = LayoutMsgAudioBinding.inflate(getLayoutInflater(c()), view, true)
            view.tag = binding
            binding
        }
    }

}
