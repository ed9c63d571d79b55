/*
 * Draws the image through a circular clip, so a square or oblong view shows a round avatar cropped
 * to fill it.
 */
package com.bravarex.chat.biz.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A round avatar (the image clipped to a circle). Images are set with the architecture library's
 * ImageView.load(url, placeholder).
 */
class ChatAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clip = Path()

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        if (w <= 0f || h <= 0f) return
        clip.reset()
        // The circle fits the shorter side, so a 120×80 view gets radius 40, centred at (60, 40).
        clip.addCircle(w / 2, h / 2, minOf(w, h) / 2, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        // Restoring removes the clip, so later drawing on this canvas is not cut.
        canvas.restoreToCount(save)
    }
}
