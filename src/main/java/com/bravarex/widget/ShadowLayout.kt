/*
 * Paints a rounded rectangle in the card color with a shadow layer behind the children, inset from
 * each edge by the shadow radius. Init reads the attributes, turns drawing on, switches to a
 * software layer so the shadow layer is drawn, and adds the inset as padding so the children sit
 * on the card. Only the card color can change afterwards, and that change goes through
 * setCardColor, which redraws.
 */
package com.bravarex.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A FrameLayout drawn as a rounded card with a soft shadow around it. Attributes (app:):
 * sl_cornerRadius, sl_shadowRadius, sl_shadowColor, sl_cardColor. The shadow radius is kept as
 * padding so children stay inside the card.
 */
class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private var cornerRadius = 8 * density
    private var shadowRadius = 6 * density
    private var shadowColor = Color.parseColor("#1A000000")
    private var cardColor = Color.WHITE
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout, defStyleAttr, 0)
            cornerRadius = a.getDimension(R.styleable.ShadowLayout_sl_cornerRadius, cornerRadius)
            shadowRadius = a.getDimension(R.styleable.ShadowLayout_sl_shadowRadius, shadowRadius)
            shadowColor = a.getColor(R.styleable.ShadowLayout_sl_shadowColor, shadowColor)
            cardColor = a.getColor(R.styleable.ShadowLayout_sl_cardColor, cardColor)
            a.recycle()
        }
        // A ViewGroup skips onDraw by default, so without this line neither the card nor its
        // shadow would be painted.
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // The inset is added to any padding already set in the layout. For example, 6dp at density
        // 2 is 12px on each side, truncated by toInt.
        val pad = shadowRadius.toInt()
        setPadding(paddingLeft + pad, paddingTop + pad, paddingRight + pad, paddingBottom + pad)
    }

    fun setCardColor(color: Int) {
        cardColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Insetting the card by shadowRadius leaves room inside the view for the blur, which is
        // shifted down by a quarter of the radius. For example, a 12px radius gives a 3px downward
        // offset.
        rect.set(shadowRadius, shadowRadius, width - shadowRadius, height - shadowRadius)
        paint.color = cardColor
        paint.setShadowLayer(shadowRadius, 0f, shadowRadius / 4, shadowColor)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        super.onDraw(canvas)
    }
}
