package com.bravarex.chat.biz.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that colors the parts of its text matching a search.
 */
open class HighlightTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Color of the matched parts. */
    var highlightTextColor: Int = Color.parseColor("#32B2F7")

    /**
     * Shows [text] with every case-insensitive occurrence of each word of [keywords] (split on
     * whitespace) in [highlightTextColor]. A null text shows "", empty keywords highlight nothing.
     */
    fun highlightSearchText(text: CharSequence?, keywords: String?) {
        val source = text ?: ""
        setText(highlight(source, keywords?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() } ?: emptyList()))
    }

    protected fun highlight(source: CharSequence, words: List<String>): CharSequence {
        if (words.isEmpty() || source.isEmpty()) return source
        val spannable = SpannableString(source)
        val lower = source.toString().lowercase()
        for (word in words) {
            val w = word.lowercase()
            var from = 0
            while (true) {
                val i = lower.indexOf(w, from)
                if (i < 0) break
                spannable.setSpan(ForegroundColorSpan(highlightTextColor), i, i + w.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                from = i + w.length
            }
        }
        return spannable
    }
}
