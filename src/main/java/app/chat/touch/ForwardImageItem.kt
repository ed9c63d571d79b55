/*
 * Shows a forwarded image in a list row. createView and bindData both take the
 * LayoutForwardImageBinding cached in the container's tag, inflating and caching it if absent, so
 * either may run first. bindData fits the message's pixel size into ImageMessageHolder's MIN and
 * MAX range, writes it to the image view's layout params, then loads a ForwardModel of the message
 * and a contact value through Glide.
 */
package app.chat.touch

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.ForwardMsg
import com.bravarex.chat.core.data.model.getContact
import com.bravarex.chat.databinding.LayoutForwardImageBinding
import com.seltavex.architecture.ext.getLayoutInflater
import chat.holder.ImageMessageHolder
import glide.forward.ForwardModel

open class ForwardImageItem(message: ChatMessage?, listener: ForwardListenerHolder.ForwardActionListener) :
    ForwardListenerHolder(listener) {
    /**
     * Fixed code returned by getItemType; ForwardVideoItem returns 4 for its own kind.
     */
    private val itemType = 3
    private val message : ChatMessage? = message
    /**
     * Built once per item on first use; caches both source and resized data on disk and shows the
     * same placeholder while loading and on error.
     */
    private val options by lazy {
        RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.biz_image_placeholder)
            .error(R.drawable.biz_image_placeholder)
    }

    override fun getItemType() = itemType

    override fun createView(holder: BaseViewHolder): View {
        val viewBinding: LayoutForwardImageBinding
        val parent = getContainer(holder)
        // After the first inflate the tag holds the binding, so a recycled holder reuses its
        // views; a tag of any other type would fail this cast.
        if (parent.tag != null) {
            viewBinding = parent.tag as LayoutForwardImageBinding
        } else {
            viewBinding = LayoutForwardImageBinding.inflate(getLayoutInflater(context), parent,
                true)
            parent.tag = viewBinding
        }
        return viewBinding.root
    }

    override fun bindData(holder: BaseViewHolder, msg: ForwardMsg) {
        val viewBinding: LayoutForwardImageBinding
        val parent = getContainer(holder)
        if (parent.tag != null) {
            viewBinding = parent.tag as LayoutForwardImageBinding
        } else {
            viewBinding = LayoutForwardImageBinding.inflate(getLayoutInflater(context), parent,
                true)
            parent.tag = viewBinding
        }
        // 计算图片尺寸
        val height = msg.msg.height
        val width = msg.msg.width
        // Index 0 holds the display height and index 1 the width, as the layout params below
        // expect.
        val imageSize = IntArray(2)
        // Unknown dimensions give a square halfway between MIN and MAX, which also keeps the ratio
        // divisions below from dividing by zero.
        if (height == 0 || width == 0) {
            imageSize[0] = (ImageMessageHolder.MAX_IMAGE_SIZE + ImageMessageHolder.MIN_IMAGE_SIZE) / 2
            imageSize[1] = imageSize[0]
        } else {
            // Wide or square image: the short side is raised to MIN or the long side cut to MAX,
            // and the other side follows the ratio.
            if (width - height >= 0) {

                val MIN_IMAGE_SIZE: Int = ImageMessageHolder.MIN_IMAGE_SIZE
                val MAX_IMAGE_SIZE: Int = ImageMessageHolder.MAX_IMAGE_SIZE
                // For example, 40 high by 120 wide with 40 below MIN becomes MIN high and 3×MIN
                // wide, but the width stops at MAX, so a very wide image loses its ratio.
                if (height < MIN_IMAGE_SIZE) {
                    imageSize[0] = MIN_IMAGE_SIZE

                    val temp2 = (width / (height * 1.0f) * MIN_IMAGE_SIZE).toInt()
                    if (temp2 > MAX_IMAGE_SIZE) {
                        imageSize[1] = MAX_IMAGE_SIZE
                    } else {
                        imageSize[1] = temp2
                    }
                } else if (width > MAX_IMAGE_SIZE) {

                    // Scales height by the factor that brings width down to MAX, then lifts it
                    // back to MIN if that leaves it too thin.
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

                val MIN_IMAGE_SIZE: Int = ImageMessageHolder.MIN_IMAGE_SIZE
                val MAX_IMAGE_SIZE: Int = ImageMessageHolder.MAX_IMAGE_SIZE
                // Tall image: the same rules as the wide branch with width and height swapped.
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
        val params: ViewGroup.LayoutParams = viewBinding.image.layoutParams
        params.height = imageSize[0]
        params.width = imageSize[1]
        viewBinding.image.layoutParams = params
        // 加载图片
        val contact = message?.getContact() ?: ""

        // thumbnail(0.1f) first shows a tenth-size load of the same ForwardModel; a null
        // constructor message gives an empty contact.
        Glide.with(context)
            .load(ForwardModel(msg, contact))
            .thumbnail(0.1f)
            .apply(options)
            .into(viewBinding.image)
    }

    override fun onItemClick(view: View, msg: ForwardMsg) {

    }

    override fun onItemLongClick(view: View, msg: ForwardMsg) {

    }
}
