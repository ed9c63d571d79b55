/*
 * Collects the digits in a transparent 1x1 EditText and mirrors its text into a row of box
 * TextViews. Every text change refreshes the boxes and, once the text reaches full length, calls
 * the complete listener. Setting codeLength rebuilds the boxes and the input's length filter, then
 * refills them from the current text. A tap on the row focuses the hidden input.
 */
package com.bravarex.widget.verify

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.bravarex.widget.R

/**
 * Input of a numeric code of [codeLength] digits, shown one digit per box. When the last digit is
 * typed, the complete listener gets the code.
 */
class VerifyCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * One TextView per digit, in order. The list is cleared and refilled whenever the row is
     * rebuilt.
     */
    private val boxes = ArrayList<TextView>()
    private val input: EditText
    private var completeListener: ((VerifyCodeView, String) -> Unit)? = null

    /**
     * The initial MEDIUM value (6 digits) does not go through this setter, so init calls
     * buildBoxes itself.
     */
    var codeLength: CodeLength = CodeLength.MEDIUM
        set(value) {
            field = value
            buildBoxes()
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        input = EditText(context).apply {
            id = R.id.verify_code_input
            inputType = InputType.TYPE_CLASS_NUMBER
            isCursorVisible = false
            setBackgroundColor(Color.TRANSPARENT)
            setTextColor(Color.TRANSPARENT)
            // At 1 by 1 px the field can still take focus and keyboard input, while the
            // transparent text and background keep it out of sight.
            layoutParams = LayoutParams(1, 1)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) = onCodeChanged(s?.toString() ?: "")
            })
        }
        buildBoxes()
        setOnClickListener { onViewClick(this, it) }
    }

    private fun buildBoxes() {
        // removeAllViews also detaches the input, so it is added back first, ahead of the boxes.
        removeAllViews()
        boxes.clear()
        addView(input)
        // The filter caps both typing and setText at the code length. setCode also trims with
        // take, so an 8-digit string becomes 6 digits with MEDIUM.
        input.filters = arrayOf(InputFilter.LengthFilter(codeLength.length))
        val density = resources.displayMetrics.density
        for (i in 0 until codeLength.length) {
            val box = TextView(context).apply {
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                setTextColor(Color.parseColor("#333649"))
                setBackgroundResource(R.drawable.widget_verify_code_box)
            }
            boxes.add(box)
            addView(box, LayoutParams((40 * density).toInt(), (48 * density).toInt()).apply {
                marginStart = (4 * density).toInt(); marginEnd = (4 * density).toInt()
            })
        }
        // Refills the new boxes from any text already typed, so a rebuild does not blank the
        // digits shown.
        onCodeChanged(input.text?.toString() ?: "")
    }

    private fun onCodeChanged(code: String) {
        // Box i shows the i-th character, or stays blank when the code is shorter than the row;
        // getOrNull handles that case.
        for (i in boxes.indices) boxes[i].text = code.getOrNull(i)?.toString() ?: ""
        // The listener fires on every change that leaves exactly codeLength characters, so setting
        // the same full code again fires it again.
        if (code.length == codeLength.length) completeListener?.invoke(this, code)
    }

    /** The digits typed so far. */
    fun getCode(): String = input.text?.toString() ?: ""

    /** Types [code] (as a paste would). */
    fun setCode(code: String) {
        input.setText(code.take(codeLength.length))
    }

    fun clear() = input.setText("")

    fun setOnCodeCompleteListener(listener: ((VerifyCodeView, String) -> Unit)?) {
        completeListener = listener
    }

    /** Focuses the hidden input (the keyboard then opens for it). */
    fun focusInput(): EditText {
        input.requestFocus()
        return input
    }

    companion object {
        /** A tap on the boxes focuses the input. */
        @JvmStatic
        fun onViewClick(view: VerifyCodeView, clicked: View?) {
            view.focusInput()
        }
    }
}
