package com.bravarex.chat.biz.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bravarex.chat.biz.R

/**
 * A search bar: an input ([focusView]) and a cancel button. It can be collapsed ([reduce], only
 * the bar) or expanded ([expand], the bar with cancel); typing reports each change to the text
 * listener, cancel to the cancel listener.
 */
class ChatSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface OnTextChangeListener {
        fun onTextChanged(s: String)
    }

    fun interface OnSearchCancelListener {
        fun onSearchCancel()
    }

    /** The input field. */
    val focusView: EditText

    /** The bar that moves in shared-element transitions (the input's container). */
    val transitionView: View

    private val cancelView: TextView
    private var textListener: OnTextChangeListener? = null
    private var cancelListener: OnSearchCancelListener? = null
    private var watching = true
    private var expanded = false

    init {
        val density = resources.displayMetrics.density
        fun px(dp: Int) = (dp * density + 0.5f).toInt()
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        focusView = EditText(context).apply {
            id = R.id.chat_search_input
            setSingleLine()
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            hint = context.getString(R.string.base_search_hint)
            setBackgroundResource(R.drawable.base_search_bar_bg)
            setPadding(px(12), 0, px(12), 0)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (watching) textListener?.onTextChanged(s?.toString() ?: "")
                }
            })
        }
        transitionView = focusView
        row.addView(focusView, LinearLayout.LayoutParams(0, px(36), 1f))
        cancelView = TextView(context).apply {
            id = R.id.chat_search_cancel
            setText(R.string.base_search_cancel)
            setTextColor(Color.parseColor("#333649"))
            setPadding(px(12), 0, px(4), 0)
            visibility = GONE
            setOnClickListener { onSearchClick(this@ChatSearchView, it) }
        }
        row.addView(cancelView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, px(36)))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
    }

    fun setOnTextChangeListener(listener: OnTextChangeListener?) {
        textListener = listener
    }

    fun setOnSearchCancelListener(listener: OnSearchCancelListener?) {
        cancelListener = listener
    }

    fun getText(): String = focusView.text?.toString() ?: ""

    /** Sets the text; the text listener hears it. */
    fun setText(text: CharSequence?) {
        focusView.setText(text)
        focusView.setSelection(focusView.text?.length ?: 0)
    }

    /** Sets the text without telling the text listener. */
    fun setTextWithoutWatcher(text: CharSequence?) {
        watching = false
        try {
            setText(text)
        } finally {
            watching = true
        }
    }

    /** Shows the bar with its cancel button and focuses the input. */
    fun expand() {
        expanded = true
        visibility = VISIBLE
        cancelView.visibility = VISIBLE
        focusView.requestFocus()
    }

    /** Back to the collapsed bar. */
    fun reduce() {
        expanded = false
        cancelView.visibility = GONE
        focusView.clearFocus()
    }

    fun isExpanded(): Boolean = expanded

    /**
     * Back while expanded cancels the search and returns true; false when there was nothing to
     * close.
     */
    fun onBackPressed(): Boolean {
        if (!expanded) return false
        cancel()
        return true
    }

    private fun cancel() {
        val l = cancelListener
        if (l != null) l.onSearchCancel() else {
            setText(null)
            reduce()
        }
    }

    companion object {
        /** A tap on the cancel button. */
        @JvmStatic
        fun onSearchClick(view: ChatSearchView, clicked: View?) {
            view.cancel()
        }
    }
}
