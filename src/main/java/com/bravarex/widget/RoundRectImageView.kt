/*
 * Draws the image through a rounded-rectangle clip that onDraw rebuilds on every pass from the
 * current size and radius. Changing radius invalidates the view, so the next draw uses the new
 * value.
 */
package com.bravarex.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView clipped to a rounded rectangle of radius app:rriv_radius (default 4dp).
 */
class RoundRectImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val path = Path()
    private val rect = RectF()

    /**
     * The default is 4dp converted to pixels. Any value of 0 or below turns clipping off in
     * onDraw.
     */
    var radius: Float = 4 * resources.displayMetrics.density
        set(value) {
            field = value
            invalidate()
        }

    init {
        if (attrs != null) {
            // The current radius is passed as the fallback, so a layout without rriv_radius keeps
            // 4dp.
            val a = context.obtainStyledAttributes(attrs, R.styleable.RoundRectImageView, defStyleAttr, 0)
            radius = a.getDimension(R.styleable.RoundRectImageView_rriv_radius, radius)
            a.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (radius > 0) {
            path.reset()
            rect.set(0f, 0f, width.toFloat(), height.toFloat())
            path.addRoundRect(rect, radius, radius, Path.Direction.CW)
            // Restoring to this save count removes exactly this clip, so the clip does not outlive
            // this draw pass.
            val save = canvas.save()
            canvas.clipPath(path)
            super.onDraw(canvas)
            canvas.restoreToCount(save)
        } else {
            super.onDraw(canvas)
        }
    }
}
