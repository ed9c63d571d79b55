/*
 * Shows a forwarded video in a list row. The view binding is created once per container and cached
 * in its tag, the preview is sized into VideoMessageProvider's MIN and MAX range by the same rules
 * as the image item, and a still is loaded through Glide. bindData picks the still from
 * getDisplayUrl, swapping a remote address for the message's thumbUrl or a placeholder drawable,
 * and writes the duration as a zero-padded minutes:seconds label.
 */
package app.chat.touch

import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.core.data.model.ForwardMsg
import com.bravarex.chat.core.data.po.getDisplayUrl
import com.bravarex.chat.databinding.LayoutForwardVideoBinding
import com.seltavex.architecture.ext.getLayoutInflater
import chat.holder.VideoMessageProvider

open class ForwardVideoItem(listener: ForwardListenerHolder.ForwardActionListener) :
    ForwardListenerHolder(listener) {
    /**
     * Code returned by getItemType; differs from ForwardImageItem's 3.
     */
    private val itemType = 4

    private val options by lazy {
        RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.biz_image_placeholder)
            .error(R.drawable.biz_image_placeholder)
    }

    override fun getItemType() = itemType

    override fun createView(holder: BaseViewHolder): View {
        val viewBinding: LayoutForwardVideoBinding
        val parent = getContainer(holder)
        // A tag other than null or this binding type would fail this cast.
        if (parent.tag != null) {
            viewBinding = parent.tag as LayoutForwardVideoBinding
        } else {
            viewBinding = LayoutForwardVideoBinding.inflate(getLayoutInflater(context), parent,
                true)
            parent.tag = viewBinding
        }
        return viewBinding.root
    }

    /**
     * Looks up or inflates the binding itself, so it does not depend on createView having run
     * first.
     */
    override fun bindData(holder: BaseViewHolder, msg: ForwardMsg) {
        val viewBinding: LayoutForwardVideoBinding
        val parent = getContainer(holder)
        if (parent.tag != null) {
            viewBinding = parent.tag as LayoutForwardVideoBinding
        } else {
            viewBinding = LayoutForwardVideoBinding.inflate(getLayoutInflater(context), parent,
                true)
            parent.tag = viewBinding
        }

        val height = msg.msg.height
        val width = msg.msg.width
        val imageSize = IntArray(2)
        // Zero dimensions give a square at the midpoint of the size range and keep the ratio
        // divisions below from dividing by zero.
        if (height == 0 || width == 0) {
            imageSize[0] = (VideoMessageProvider.MAX_IMAGE_SIZE + VideoMessageProvider.MIN_IMAGE_SIZE) / 2
            imageSize[1] = imageSize.get(0)
        } else {
            // Width at least height: raise height to MIN or cut width to MAX, scaling the other
            // side by the ratio and clamping it to the range.
            if (width - height >= 0) {

                val MIN_IMAGE_SIZE: Int = VideoMessageProvider.MIN_IMAGE_SIZE
                val MAX_IMAGE_SIZE: Int = VideoMessageProvider.MAX_IMAGE_SIZE
                if (height < MIN_IMAGE_SIZE) {
                    imageSize[0] = MIN_IMAGE_SIZE

                    val temp2 = (width / (height * 1.0f) * MIN_IMAGE_SIZE).toInt()
                    if (temp2 > MAX_IMAGE_SIZE) {
                        imageSize[1] = MAX_IMAGE_SIZE
                    } else {
                        imageSize[1] = temp2
                    }
                } else if (width > MAX_IMAGE_SIZE) {

                    val temp2 = (height / (width * 1.0f) * MAX_IMAGE_SIZE).toInt()
                    imageSize[0] = if (temp2 < MIN_IMAGE_SIZE) {
                        MIN_IMAGE_SIZE
                    } else {
                        temp2
                    }
                    imageSize[1] = MAX_IMAGE_SIZE
                } else {

                    imageSize[0] = height
                    imageSize[1] = width
                }
            } else {

                val MIN_IMAGE_SIZE: Int = VideoMessageProvider.MIN_IMAGE_SIZE
                val MAX_IMAGE_SIZE: Int = VideoMessageProvider.MAX_IMAGE_SIZE
                // Portrait: for example 120 high by 40 wide with 40 under MIN becomes 3×MIN high,
                // capped at MAX, and MIN wide.
                if (width < MIN_IMAGE_SIZE) {

                    val temp2 = (height / (width * 1.0f) * MIN_IMAGE_SIZE).toInt()
                    imageSize[0] =
                        if (temp2 > MAX_IMAGE_SIZE) MAX_IMAGE_SIZE else temp2
                    imageSize[1] = MIN_IMAGE_SIZE
                } else if (height > MAX_IMAGE_SIZE) {

                    imageSize[0] = MAX_IMAGE_SIZE
                    val temp2 = (width / (height * 1.0f) * MAX_IMAGE_SIZE).toInt()
                    imageSize[1] = if (temp2 < MIN_IMAGE_SIZE) MIN_IMAGE_SIZE else temp2
                } else {

                    imageSize[0] = height
                    imageSize[1] = width
                }
            }
        }
        // Index 0 is height and index 1 width.
        val params = viewBinding.image.layoutParams
        params.height = imageSize[0]
        params.width = imageSize[1]
        viewBinding.image.layoutParams = params
        val thumbUrl: String = msg.msg.getDisplayUrl(context)
        var img: Any = thumbUrl
        // A remote address cannot be shown as a picture, so fall back to the thumbnail
        if (thumbUrl.startsWith("http")) {
            val remoteThumb = msg.msg.thumbUrl
            // The remote thumbUrl is used only when non-empty and itself an http address;
            // otherwise the placeholder resource id is loaded, which Glide accepts as a drawable.
            img = if (remoteThumb.isNullOrEmpty()
                || !remoteThumb.startsWith("http")
            ) R.drawable.biz_image_placeholder else remoteThumb
        }
        // img may be a String or an Int resource id, so it is typed Any for load.
        Glide.with(context)
            .load(img)
            .thumbnail(0.1f)
            .apply(options) // 占位符
            .into(viewBinding.image)
        val duration: TextView = viewBinding.tvDuration
        val time = msg.msg.duration
        val durationStr = StringBuilder()
        // Pads the minutes to two digits; they are not wrapped into hours, so 3725 gives "62:05".
        if (time / 60 < 10) {
            durationStr.append(0)
        }
        durationStr.append(time / 60)
        durationStr.append(":")
        // Seconds get two digits, so 125 gives "02:05".
        if (time % 60 < 10) {
            durationStr.append(0)
        }
        durationStr.append(time % 60)
        duration.text = durationStr.toString()
    }

    override fun onItemClick(view: View, msg: ForwardMsg) {
    }

    override fun onItemLongClick(view: View, msg: ForwardMsg) {

    }
}
