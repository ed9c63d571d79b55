/*
 * Draws a pill-shaped track in colorOn or colorOff with a white knob at the right end when opened
 * and at the left end when not. Taps go through the click listener set in init. State changes go
 * through setOpened, which redraws, and toggleSwitch routes there too. The starting state and both
 * colors can come from attributes.
 */
package com.bravarex.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * An on/off switch. A tap does not flip it: it asks the [SwitchStateListener] (toggleToOn /
 * toggleToOff), which flips it with [toggleSwitch] once the change is accepted. Without a
 * listener a tap flips it at once.
 */
class SwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface SwitchStateListener {
        fun toggleToOn(view: SwitchView)
        fun toggleToOff(view: SwitchView)
    }

    /**
     * The only switch state. onDraw reads it to pick the color and knob side, and the tap handler
     * reads it to pick which listener method to call.
     */
    private var opened = false
    private var listener: SwitchStateListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    var colorOn: Int = Color.parseColor("#32B2F7")
    var colorOff: Int = Color.parseColor("#D9DCE8")

    init {
        isClickable = true
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.SwitchView, defStyleAttr, 0)
            opened = a.getBoolean(R.styleable.SwitchView_sv_isOpened, false)
            colorOn = a.getColor(R.styleable.SwitchView_sv_colorOn, colorOn)
            colorOff = a.getColor(R.styleable.SwitchView_sv_colorOff, colorOff)
            a.recycle()
        }
        setOnClickListener {
            val l = listener
            // With a listener set, the tap leaves the state unchanged. The switch moves only if
            // the listener later calls toggleSwitch or setOpened.
            if (l == null) toggleSwitch(!opened) else if (opened) l.toggleToOff(this) else l.toggleToOn(this)
        }
    }

    fun setOnStateChangedListener(listener: SwitchStateListener?) {
        this.listener = listener
    }

    fun isOpened(): Boolean = opened

    /** Sets the state without asking the listener. */
    fun setOpened(opened: Boolean) {
        this.opened = opened
        invalidate()
    }

    /** Sets the state (the listener's answer to a tap). */
    fun toggleSwitch(open: Boolean) {
        setOpened(open)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        // resolveSize keeps the 44 by 26dp default unless the parent's spec decides otherwise:
        // EXACTLY uses the given size, and AT_MOST caps the default.
        val w = resolveSize((44 * density).toInt(), widthMeasureSpec)
        val h = resolveSize((26 * density).toInt(), heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // Half the height serves as both the corner radius and the knob center, so the track ends
        // are semicircles. The knob is 8% of the height smaller than that. For example, with h =
        // 52px, r is 26, the knob radius is 26 - 4.16 = 21.84, and the knob is centered at x = 26
        // when off or w - 26 when on.
        val r = h / 2
        paint.color = if (opened) colorOn else colorOff
        rect.set(0f, 0f, w, h)
        canvas.drawRoundRect(rect, r, r, paint)
        paint.color = Color.WHITE
        val cx = if (opened) w - r else r
        canvas.drawCircle(cx, r, r - h * 0.08f, paint)
    }
}
