/*
 * Renders a video chat message inside the generic message item. It inflates a video binding into
 * the item's message container once and reuses it through the container tag. It then sizes the
 * thumbnail view from the message's width and height within MIN_IMAGE_SIZE and MAX_IMAGE_SIZE,
 * loads the thumbnail with Glide and shows the duration as mm:ss. Progress is drawn by
 * updateProgressState, both on a full bind in convert and on a partial bind in convertPartial that
 * carries only a progress value.
 */
package chat.holder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.download.MediaDecryptor
import app.util.GlideUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.isSendType
import com.bravarex.chat.core.data.model.localExists
import com.bravarex.chat.core.data.po.getDisplayUrl
import com.bravarex.chat.databinding.LayoutMsgVideoBinding
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.seltavex.architecture.ext.getDp
import com.seltavex.architecture.ext.getLayoutInflater
import jalvatra.biz.Biz

class VideoMessageProvider(args: BaseChatProvider.ProviderArgs) : BaseChatProvider(args) {

    override fun getItemLayout(): Int {
        return R.layout.item_msg_normal
    }

    /**
     * Uses the same tag lookup as convert and convertPartial, so whichever of them runs first
     * inflates the binding and the others reuse it; inflating again would add a second video
     * layout to the container.
     */
    override fun getItemView(holder: BaseViewHolder): View {
        val container = holder.getView<ViewGroup>(R.id.message_layout)
        val binding: LayoutMsgVideoBinding
        if (container.tag != null) {
            binding = container.tag as LayoutMsgVideoBinding
        } else {
            // 通过反射创建布局绑定并添加到容器中
            binding = LayoutMsgVideoBinding.inflate(context.getLayoutInflater(), container, true)
            container.tag = binding
        }
        return binding.imageView
    }

    /**
     * Built on first use and shared by both Glide loads; the placeholder also serves as the error
     * image.
     */
    private val requestOptions by lazy {
        RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.biz_image_placeholder)
            .error(R.drawable.biz_image_placeholder)
    }

    override fun convert(holder: BaseViewHolder, message: ChatMessage) {
        val container = holder.getView<ViewGroup>(R.id.message_layout)
        val binding: LayoutMsgVideoBinding
        if (container.tag != null) {
            binding = container.tag as LayoutMsgVideoBinding
        } else {
            binding = LayoutMsgVideoBinding.inflate(context.getLayoutInflater(), container, true)
            container.tag = binding
        }

        // sizes[0] is the view height and sizes[1] the width; a missing dimension (0) falls back
        // to a square whose side is the mean of MAX_IMAGE_SIZE and MIN_IMAGE_SIZE.
        val width = message.msg.width
        val height = message.msg.height
        val sizes = IntArray(2)
        if (width == 0 || height == 0) {
            sizes[0] = (MAX_IMAGE_SIZE + MIN_IMAGE_SIZE) / 2
            sizes[1] = sizes[0]
        } else {
            // 根据原图长宽设置显示尺寸，最大尺寸是180——MAX_IMAGE_SIZE,最小尺寸是80——MIN_IMAGE_SIZE
            when {
                // Portrait: the narrow side is raised to the minimum, or the long side is cut to
                // the maximum, keeping the aspect ratio and then clamping the other side. With
                // limits 80 and 180, a 40x200 image gives height 200/40*80=400, capped to 180, by
                // width 80; a 150x300 image gives width 150/300*180=90 by height 180.
                width - height < 0 -> {
                    if (width < MIN_IMAGE_SIZE) {
                        var realHeight =
                            (height / width.toFloat() * MIN_IMAGE_SIZE).toInt()
                        if (realHeight > MAX_IMAGE_SIZE) {
                            realHeight =
                                MAX_IMAGE_SIZE
                        }
                        sizes[0] = realHeight
                        sizes[1] = MIN_IMAGE_SIZE
                    } else if (height > MAX_IMAGE_SIZE) {
                        var realWidth = (width / height.toFloat()  * MAX_IMAGE_SIZE).toInt()
                        if (realWidth < MIN_IMAGE_SIZE) {
                            realWidth = MIN_IMAGE_SIZE
                        }
                        sizes[0] = MAX_IMAGE_SIZE
                        sizes[1] = realWidth
                    } else {
                        sizes[0] = height
                        sizes[1] = width
                    }
                }
                else -> {
                    // Landscape or square mirrors the portrait case: 400x50 gives width
                    // 400/50*80=640, capped to 180, by height 80; 300x150 gives height 90 by width
                    // 180; a size already within the limits is kept.
                    if (height < MIN_IMAGE_SIZE) {
                        var realWidth =
                            (width / height.toFloat() * MIN_IMAGE_SIZE).toInt()
                        if (realWidth > MAX_IMAGE_SIZE) {
                            realWidth =
                                MAX_IMAGE_SIZE
                        }
                        sizes[0] = MIN_IMAGE_SIZE
                        sizes[1] = realWidth
                    } else if (width > MAX_IMAGE_SIZE) {
                        var realHeight = (height / width.toFloat()  * MAX_IMAGE_SIZE).toInt()
                        if (realHeight < MIN_IMAGE_SIZE) {
                            realHeight = MIN_IMAGE_SIZE
                        }
                        sizes[0] = realHeight
                        sizes[1] = MAX_IMAGE_SIZE
                    } else {
                        sizes[0] = height
                        sizes[1] = width
                    }
                }
            }
        }
        // Reassigning layoutParams applies the computed size to the view before the image loads.
        val imageView = binding.imageView
        val params = imageView.layoutParams
        params.height = sizes[0]
        params.width = sizes[1]
        imageView.layoutParams = params
        val videoPath: String = message.msg.getDisplayUrl(context)

        // A remote video is shown by its separate thumbUrl, or by the placeholder when that is not
        // an http URL; a path containing the $ENC$ marker is first handed to MediaDecryptor. A
        // local path goes through GlideUtils.optimizeMediaUrl and is loaded directly.
        if (videoPath.startsWith("http")) {
            if (videoPath.contains("\$ENC\$")) {
                MediaDecryptor.decrypt(message)
            }
            // 网络视频, 加载缩略图
            val thumbUrl = message.msg.thumbUrl
            val model = if (!thumbUrl.isNullOrEmpty() && thumbUrl.startsWith("http")) {
                GlideUtils.optimizeMediaUrl(thumbUrl)
            } else R.drawable.biz_image_placeholder
            // thumbnail(0.1f) first shows the same image at a tenth of its size while the full one
            // loads.
            Glide.with(context)
                .load(model).thumbnail(0.1f)
                .apply(requestOptions)
                .into(binding.imageView)
        } else {
            Glide.with(context).load(GlideUtils.optimizeMediaUrl(videoPath)).thumbnail(0.1f)
                .apply(requestOptions)
                .into(binding.imageView)
        }
        // Duration is truncated to whole seconds and zero-padded: 125 gives 02:05, and 6000 gives
        // 100:00.
        binding.durationText.text = buildString {
            val minute = message.msg.duration.toInt() / 60
            val second = message.msg.duration.toInt() % 60
            if (minute < 10) append("0")
            append(minute)
            append(":")
            if (second < 10) append("0")
            append(second)
        }
        // Here progress comes from the message; convertPartial supplies it from the bundle
        // instead.
        updateProgressState(
            binding.progressBar,
            binding.stateIcon,
            binding.downloadPercentText,
            message,
            message.progress
        )
    }

    override fun convertPartial(holder: BaseViewHolder, message: ChatMessage, bundle: Bundle) {
        val container = holder.getView<ViewGroup>(R.id.message_layout)
        val binding: LayoutMsgVideoBinding
        if (container.tag != null) {
            binding = container.tag as LayoutMsgVideoBinding
        } else {
            binding = LayoutMsgVideoBinding.inflate(context.getLayoutInflater(), container, true)
            container.tag = binding
        }

        // A bundle without MSG_PROGRESS yields 0f, which hides the progress views and shows the
        // state icon.
        val progress = bundle.getFloat("MSG_PROGRESS")
        updateProgressState(
            binding.progressBar,
            binding.stateIcon,
            binding.downloadPercentText,
            message,
            progress
        )
    }

    /**
     * Exactly 0 or 1 shows only the state icon. Any other value shows the bar and the percentage
     * while the user's own message is still sending (state 0) or the media is not stored locally,
     * and shows the icon otherwise.
     */
    fun updateProgressState(
        progressBar: QMUIProgressBar,
        stateView: ImageView,
        percentText: TextView,
        message: ChatMessage,
        progress: Float
    ) {
        val isMine = isSendType(message)
        val isSending = isMine && message.state == 0
        if (progress != 0f && progress != 1f) {
            if (isSending || !localExists(message)
            ) {
                // Views are switched only from GONE to VISIBLE, and the icon only from VISIBLE to
                // GONE, so an INVISIBLE view is left as it is.
                if (progressBar.visibility == View.GONE) {
                    progressBar.visibility = View.VISIBLE
                }
                if (percentText.visibility == View.GONE) {
                    percentText.visibility = View.VISIBLE
                }
                if (stateView.visibility == View.VISIBLE) {
                    stateView.visibility = View.GONE
                }
                // A progress of 0.437 gives 43, which is set on the bar and shown as 43%.
                val progressInt = (progress * 100).toInt()
                progressBar.setProgress(progressInt)
                percentText.text = "$progressInt%"
            } else {
                progressBar.visibility = View.GONE
                percentText.visibility = View.GONE
                stateView.visibility = View.VISIBLE
            }
        } else {
            progressBar.visibility = View.GONE
            percentText.visibility = View.GONE
            stateView.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Computed once, when the class is first loaded.
         */
        val MAX_IMAGE_SIZE = getDp(180)
        val MIN_IMAGE_SIZE = getDp(80)
    }

    /**
     * Binds this provider to video messages.
     */
    override fun getItemType() = Biz.MsgType.Video_VALUE

    override fun onViewAttached(view: View, message: ChatMessage) {

    }

    override fun onItemChildClick(view: View, item: ChatMessage) {

    }
}
