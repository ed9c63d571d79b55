package com.bravarex.chat.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * The letter index beside a contact list: A to Z and "#" from top to bottom. Touching or dragging
 * over it selects the letter under the finger, shows it in the [setTextView] overlay and reports it
 * to the [SideBarListener]; lifting the finger hides the overlay.
 */
class SideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface SideBarListener {
        fun onLetterSelected(letter: String)
    }

    private var listener: SideBarListener? = null
    private var textDialog: TextView? = null

    /** Index of the letter under the finger, -1 when none is touched. */
    private var choose = -1

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 11 * resources.displayMetrics.scaledDensity
    }

    fun setTextView(textView: TextView?) {
        textDialog = textView
    }

    fun setOnTouchingLetterChangedListener(listener: SideBarListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (height == 0) return
        val cell = height.toFloat() / LETTERS.size
        LETTERS.forEachIndexed { i, letter ->
            paint.color = if (i == choose) Color.parseColor("#1E88E5") else Color.parseColor("#8A8A8A")
            paint.isFakeBoldText = i == choose
            val y = cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(letter, width / 2f, y, paint)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (height == 0) return true
        val index = (event.y / height * LETTERS.size).toInt()
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                choose = -1
                textDialog?.visibility = INVISIBLE
                invalidate()
            }
            else -> if (index != choose && index in LETTERS.indices) {
                // Only a change of letter is reported, not every move over the same one.
                choose = index
                textDialog?.text = LETTERS[index]
                textDialog?.visibility = VISIBLE
                listener?.onLetterSelected(LETTERS[index])
                invalidate()
            }
        }
        return true
    }

    companion object {
        @JvmField
        val LETTERS = arrayOf(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"
        )
    }
}
