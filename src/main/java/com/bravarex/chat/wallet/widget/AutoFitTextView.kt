package com.bravarex.chat.wallet.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line text view that shrinks its text, from the size it was given down to [minTextSizePx],
 * until the text fits its width; long amounts stay whole instead of being cut.
 */
class AutoFitTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** The size the layout asked for, the largest the text is drawn with. */
    private val maxTextSizePx: Float = textSize

    /** The smallest size the text shrinks to. */
    var minTextSizePx: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics)

    init {
        maxLines = 1
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) fit(w)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        fit(width)
    }

    private fun fit(viewWidth: Int) {
        val available = viewWidth - paddingLeft - paddingRight
        if (available <= 0) return
        val content = text?.toString().orEmpty()
        var size = maxTextSizePx
        paint.textSize = size
        while (size > minTextSizePx && paint.measureText(content) > available) {
            size -= 1f
            paint.textSize = size
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size.coerceAtLeast(minTextSizePx))
    }
}
