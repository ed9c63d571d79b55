/*
 * Runs an auto-advancing image banner on a ViewPager with a row of dots. setImageResources copies
 * the URLs, rebuilds one dot per image, installs a new adapter and restarts the timer. The turn
 * runnable advances one page per interval and re-posts itself, and the page listener recolours the
 * dots. Attaching restarts the timer when there are several images, and detaching removes it.
 */
package com.bravarex.chat.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bravarex.chat.R
import com.bravarex.chat.databinding.AdCycleViewBinding

/**
 * A banner: the images turn by one every [INTERVAL] ms while the view is attached, a row of dots
 * under them marks the one shown. The [CycleListener] loads each image and gets the taps.
 */
class ImageCycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface CycleListener {
        fun loadImage(imageURL: String, imageView: ImageView)

        fun onItemClick(position: Int, imageView: View, image: String)
    }

    private val pager: ViewPager
    private val circles: LinearLayout
    private var images: List<String> = emptyList()
    private var listener: CycleListener? = null

    private val turn = object : Runnable {
        override fun run() {
            // With zero or one image the runnable neither moves the page nor re-posts, so the
            // cycle stops there.
            if (images.size > 1) {
                // Wraps to the first page after the last: with 3 images, item 2 goes to 0.
                pager.currentItem = (pager.currentItem + 1) % images.size
                postDelayed(this, INTERVAL)
            }
        }
    }

    init {
        val root = AdCycleViewBinding.inflate(LayoutInflater.from(context)).root
        addView(root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pager = root.findViewById(R.id.adv_pager)
        circles = root.findViewById(R.id.circles)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = markDot(position)
        })
    }

    /** Shows [imageUrls]; the first one comes first and the turning starts again. */
    fun setImageResources(imageUrls: List<String>, listener: CycleListener) {
        // toList copies the list, so later changes to the caller's list do not change the
        // adapter's count.
        this.images = imageUrls.toList()
        this.listener = listener
        circles.removeAllViews()
        // Dots are 6dp with half-dot margins on each side; at density 2 each dot is 12px with 6px
        // margins, so neighbours sit 12px apart.
        val size = (6 * resources.displayMetrics.density).toInt()
        images.forEach { _ ->
            circles.addView(View(context), LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        pager.adapter = CycleAdapter()
        // Dots are painted only by markDot, so the first dot is marked here by hand to match the
        // opening page.
        markDot(0)
        startImageCycle()
    }

    fun startImageCycle() {
        // Removing first keeps a single pending turn, so repeated calls do not speed up the
        // banner.
        removeCallbacks(turn)
        postDelayed(turn, INTERVAL)
    }

    fun pushImageCycle() {
        removeCallbacks(turn)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (images.size > 1) startImageCycle()
    }

    override fun onDetachedFromWindow() {
        pushImageCycle()
        super.onDetachedFromWindow()
    }

    private fun markDot(position: Int) {
        for (i in 0 until circles.childCount) {
            circles.getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == position) 0xFFFFFFFF.toInt() else 0x80FFFFFF.toInt())
            }
        }
    }

    private inner class CycleAdapter : PagerAdapter() {
        override fun getCount() = images.size

        /**
         * instantiateItem returns the ImageView itself as the page key, so the match is by
         * identity.
         */
        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            val url = images[position]
            image.setOnClickListener { listener?.onItemClick(position, it, url) }
            listener?.loadImage(url, image)
            container.addView(image)
            return image
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    companion object {
        const val INTERVAL = 3000L
    }
}
