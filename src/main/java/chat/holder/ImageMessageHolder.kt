/*
 * Binds an image message. It fits the view to the image's stored pixel size within MIN_IMAGE_SIZE
 * and MAX_IMAGE_SIZE, then loads the message through Glide with a shared placeholder and a
 * fade-in. The image size fixes the view bounds before loading starts, so the layout does not jump
 * when the bitmap arrives. The view binding is inflated once and reused from the layout's tag, as
 * in the audio holder.
 */
package chat.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.databinding.LayoutMsgImageBinding
import com.seltavex.architecture.ext.getDp
import com.seltavex.architecture.ext.getLayoutInflater
import jalvatra.biz.Biz

class ImageMessageHolder(args: BaseChatProvider.ProviderArgs) : BaseChatProvider(args) {

    companion object {
        val MAX_IMAGE_SIZE: Int = getDp(180)
        val MIN_IMAGE_SIZE: Int = getDp(80)
    }

    /**
     * Built on first use and reused for every bind. The same drawable covers both the loading and
     * the error states, and DiskCacheStrategy.ALL keeps both source and transformed data.
     */
    val placeholderOptions by lazy {
        val placeholder = R.drawable.biz_image_placeholder
        RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(placeholder)
            .error(placeholder)
    }

    override fun d(): Int = Biz.MsgType.Image_VALUE

    override fun createView(holder: BaseViewHolder): View {
        return getBinding(holder).imageView
    }

    override fun onItemClick(view: View, item: ChatMessage) {
    }

    override fun onItemChildClick(view: View, message: ChatMessage) {
    }

    override fun convert(holder: BaseViewHolder, message: ChatMessage) {
        val binding = getBinding(holder)
        val realHeight = message.msg.height
        val realWidth = message.msg.width
        // size holds [height, width]
        val size: IntArray
        // Portrait images (width < height) take this branch. A width below MIN is raised to MIN
        // and the height scaled, then capped at MAX. For example, w40 h100 becomes w80 h200, and
        // then h180. Otherwise a height above MAX is cut to MAX and the width scaled, with a floor
        // of MIN: w150 h300 becomes h180 w90. Clamping can change the aspect ratio.
        if (realHeight != 0 && realWidth != 0) {
            size = if (realWidth - realHeight < 0) {
                if (realWidth < MIN_IMAGE_SIZE) {
                    val targetWidth = MIN_IMAGE_SIZE
                    val targetHeight =
                        (realHeight.toFloat() / realWidth * targetWidth).toInt()
                    intArrayOf(
                        if (targetHeight > MAX_IMAGE_SIZE) MAX_IMAGE_SIZE else targetHeight,
                        targetWidth
                    )
                } else {
                    if (realHeight > MAX_IMAGE_SIZE) {
                        val targetHeight = MAX_IMAGE_SIZE
                        val targetWidth =
                            (realWidth.toFloat() / realHeight * targetHeight).toInt()
                        intArrayOf(
                            targetHeight,
                            if (targetWidth < MIN_IMAGE_SIZE) MIN_IMAGE_SIZE else targetWidth
                        )
                    } else {
                        intArrayOf(realHeight, realWidth)
                    }
                }
            } else {
                // Landscape and square images mirror the portrait rules. A height below MIN is
                // raised and the width scaled, then capped at MAX. A width above MAX is cut and
                // the height floored at MIN. For example, w400 h100 becomes w180 h45, and then
                // h80. Without clamping the real size is used.
                if (realHeight < MIN_IMAGE_SIZE) {
                    val targetHeight = MIN_IMAGE_SIZE
                    val targetWidth =
                        (realWidth.toFloat() / realHeight * targetHeight).toInt()
                    intArrayOf(
                        targetHeight,
                        if (targetWidth > MAX_IMAGE_SIZE) MAX_IMAGE_SIZE else targetWidth
                    )
                } else {
                    if (realWidth > MAX_IMAGE_SIZE) {
                        val targetWidth = MAX_IMAGE_SIZE
                        val targetHeight =
                            (realHeight.toFloat() / realWidth * targetWidth).toInt()
                        intArrayOf(
                            if (targetHeight < MIN_IMAGE_SIZE) MIN_IMAGE_SIZE else targetHeight,
                            targetWidth
                        )
                    } else {
                        intArrayOf(realHeight, realWidth)
                    }
                }
            }
        } else {
            // A zero width or height gives a square at the midpoint of the limits. With 80dp and
            // 180dp that is 130dp.
            size = intArrayOf(
                (MAX_IMAGE_SIZE + MIN_IMAGE_SIZE) / 2,
                (MAX_IMAGE_SIZE + MIN_IMAGE_SIZE) / 2
            )
        }
        val iv = binding.imageView
        val lp = iv.layoutParams
        lp.height = size[0]
        lp.width = size[1]
        iv.layoutParams = lp
        // 300 ms cross-fade
        val transitionOptions = DrawableTransitionOptions.with(DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build())
        // The ChatMessage itself is the model, so Glide must resolve it through a loader
        // registered for that type. thumbnail(0.1f) first shows a copy at one tenth of the size.
        Glide.with(c())
            .load(message)
            .thumbnail(0.1f)
            .transition(transitionOptions)
            .apply(placeholderOptions)
            .into(binding.imageView)
    }

    // The binding is inflated once by reflection and cached in the layout's tag
    private fun getBinding(holder: BaseViewHolder): LayoutMsgImageBinding {
        val view = holder.getView<ViewGroup>(R.id.message_layout)
        return if (view.tag != null) {
            view.tag as LayoutMsgImageBinding
        } else {
            val binding = LayoutMsgImageBinding.inflate(getLayoutInflater(c()), view, true)
            view.tag = binding
            binding
        }
    }

}
